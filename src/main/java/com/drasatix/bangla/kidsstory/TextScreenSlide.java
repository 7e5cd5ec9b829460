/*
 * Shows the rows of one database table as swipeable pages, one per row, and lets the user copy and
 * share the current page's text. onCreate reads the table name and starting page from the intent
 * extras, counts the table's rows to size the pager, and builds the share text for whichever page
 * is selected. The database helper is opened in onCreate and onStart and closed in onCreate and
 * onStop, so it stays open while the activity is visible. The pager adapter and the page-change
 * listener both fetch rows through that helper, and each writes its result into fields shared with
 * the activity.
 */
package com.drasatix.bangla.kidsstory;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v13.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NavUtils;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import xplo.library.ekush.MyBanglaSupport;

/**
 * Shows the rows of a table as pages the user can swipe through with a {@link ViewPager}.
 * The menu offers sharing the current page and moving to the previous or next page.
 * 
 * @see PageFragment
 */
public class TextScreenSlide extends FragmentActivity {
    /**
     * The number of pages to show.
     */
    private static int NUM_PAGES;

    /**
     * The pager widget, which handles animation and allows swiping horizontally to access previous
     * and next pages.
     */
	
    private ViewPager vp;
    /**
     * Row count of the current table, set once in onCreate and copied into NUM_PAGES.
     */
    static int totalItem;
    DbHelper myDbHelper;
   
    /**
     * Set from the "tableName" extra. Stays null if the extras are missing, and every row lookup
     * then receives null.
     */
    String tableName=null;
    String title;
    String body;
    String cTitle, cBody;
    String textToShare, textToCopy;
    /**
     * Page to open first, from the "position" extra. A missing or failed extra leaves it at 0.
     */
    int position;
    AdView adView;
    
    private ClipboardManager myClipboard;
    private ClipData myClip;
	static int apiVersion;
	private PagerAdapter mPagerAdapter;
	
	private static String APP_PROMO_TEXT = "Cool Bangla Kids Story App. Check it guys.";
	private static String APP_SHORT_LINK="http://link.example/app";
	
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_screen_slide);
        
        //Banner Ad
        showBannerAdd();
         
        Typeface tfActionBar = Typeface.createFromAsset(getAssets(), getString(R.string.font_action_bar));
        apiVersion = Build.VERSION.SDK_INT;
        myClipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
        try{
            Bundle bundle = getIntent().getExtras();        
            String titleBar = bundle.getString("titleBar");
            setTitle(MyBanglaSupport.getBanglaSpnString(titleBar, tfActionBar));
            }catch(Exception ex)
            {}   
          myDbHelper = new DbHelper(this); 
      
       // A failed open shows a toast and then rethrows, so the activity still fails to start.
       try {
  
       	myDbHelper.openDataBase();
  
 	}catch(SQLException sqle){

 		Toast.makeText(this,"database didn't open " , Toast.LENGTH_SHORT).show();
       		
 		throw sqle;
 
 	}
		
		//Get tableName
		 try{
	            Bundle bundle = getIntent().getExtras();        
	            tableName = bundle.getString("tableName");
	            position = bundle.getInt("position");
	            }catch(Exception ex)
	            {}  
		
        // Pages map to row ids 1 through this count, because each lookup asks for id position+1.
        totalItem = myDbHelper.getRowCount(tableName);
        
        NUM_PAGES =totalItem; 

        // Instantiate a ViewPager and a PagerAdapter.
        vp = findViewById(R.id.pager);
        mPagerAdapter = new ScreenSlidePagerAdapter(getFragmentManager());
        vp.setAdapter(mPagerAdapter);
        vp.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
        	@Override
			public void onPageSelected(int position) {
					 
			prepareTextToShareAndCopy(position);	
				
			}
        	
        });
        
        // setCurrentItem(0) does not fire onPageSelected, so prepare the first page here
        if(position==0)
       prepareTextToShareAndCopy(position);
        
        vp.setCurrentItem(position);
       
        // The adapter has not fetched any rows yet. onStart runs after onCreate and reopens the
        // helper before the pager needs data.
        myDbHelper.close();
        
    
    }
    
    /**
     * Banner Add
     */
    private void showBannerAdd() {
    	adView = this.findViewById(R.id.adView);
        Tool.getDeviceIdForAdd(getApplicationContext());       
        
        AdRequest adRequest = new AdRequest.Builder().build();
        // Add the AdRequest object to the AdView
        adView.loadAd(adRequest);

        // ConnectionDetectied or not

        ConnectionDetector cd = new ConnectionDetector(this);
        if (!cd.isConnectingToInternet()) {
            adView.setVisibility(View.GONE);
        } 
		
	}

   
    
    /**
     * Fetches row position+1, for example page 3 reads row id 4, decrypts its body and builds two
     * texts. The copy text is title, body and app name. The share text adds the promo line and a
     * store link.
     */
    private void prepareTextToShareAndCopy(int position) {
		try{
              ScreenData sData = myDbHelper.getScreenDataById(tableName,position+1);
              cTitle = sData.getTitle();
              cBody = sData.getBody();
              cBody = MyEncryption.decrypt(cBody);                          
              
            }catch(Exception ex){
            	   // Showing Alert Message
  	  			Toast.makeText(getApplicationContext(),"couldn't fetch data " ,Toast.LENGTH_SHORT).show();
  	  			// Clear the texts, so that no other page's story is shared or copied.
  	  			this.textToCopy = this.textToShare = null;
  	  			return;
            }  				
		
		
		String appName = getString(R.string.app_name);
		String appPackage = getPackageName();
		String appLink;
		// APP_SHORT_LINK is a non-null constant, so the package-based store URL is only the
		// fallback.
		if(APP_SHORT_LINK != null)
			appLink = APP_SHORT_LINK;
		else
			appLink = "https://play.google.com/store/apps/details?id="+appPackage;
		
		
		// Page separator: a blank line between title and body and another before the app name.
		this.textToCopy = cTitle+"\n\n"+cBody+"\n\n"+appName+"\n";
	
		this.textToShare = cTitle+"\n\n"+cBody+"\n\n"+appName+"\n"+APP_PROMO_TEXT+"\n"+appLink+"\n";
		
		return;
		
	}

	public void onSaveInstanceState(Bundle savedInstanceState) {
       super.onSaveInstanceState(savedInstanceState);
    }
   
    public void onRestoreInstanceState(Bundle savedInstanceState){
    super.onRestoreInstanceState(savedInstanceState);
    }


    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		getMenuInflater().inflate(R.menu.text_screen_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}
    
    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		// Every item returns true, including ids not matched below.
		switch(item.getItemId()){
		case android.R.id.home :
			NavUtils.navigateUpFromSameTask(this);
		break;				
		case R.id.mShare :
			
			
			// Copies the shorter text without promo or link before opening the share chooser. If
			// the current page failed to load, both texts are null.
			myClip = ClipData.newPlainText("text",this.textToCopy);
 	        myClipboard.setPrimaryClip(myClip);
 	        pToast("Long Press to Paste in Fb");
			
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_TEXT, this.textToShare);			
			
			startActivity(Intent.createChooser(intent, "Share"));
			
		break;
		
		// ViewPager clamps the index, so Previous on the first page and Next on the last page
		// leave the page unchanged.
		case R.id.mPre: vp.setCurrentItem(vp.getCurrentItem()-1); break;
		case R.id.mNext: vp.setCurrentItem(vp.getCurrentItem()+1); break;
		
		}
		return true; 
	}
	

    @Override
    protected void onResume() {

        if (adView != null) {
            adView.resume();
        }
        super.onResume();
    }


    @Override
    protected void onPause() {

        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

   
	


    /**
     * Creates each page on demand by reading its row from the open database. It writes the result
     * into the activity's title and body fields before passing them to PageFragment.create.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
        	
        	
        	try{
                ScreenData sData = myDbHelper.getScreenDataById(tableName,position+1);
                title = sData.getTitle();
                body = sData.getBody();
                body = MyEncryption.decrypt(body);                          
                
              }catch(Exception ex){
              	   // Showing Alert Message
              	Toast.makeText(getApplicationContext(),"couldn't fetch data " ,Toast.LENGTH_SHORT).show();
              	// title and body are shared fields: clear them, so that the page shows no other page's text.
              	title = body = null;
              }   
        	
            // Still called after a failed fetch, so the page is built with null title and body.
            return PageFragment.create(position, title, body);
            
            
        }

        @Override
        public int getCount() {
            // Fixed at the count read in onCreate. Rows added later are not shown until the
            // activity is recreated.
            return NUM_PAGES;
        }
    }

    
    @Override
	 protected void onStart() {
   	 // Reopens the helper closed at the end of onCreate or by onStop. Failure shows a toast and
   	 // rethrows.
   	 try{
			
				myDbHelper.openDataBase();
		 
			}catch(SQLException sqle){
		 
					Toast.makeText(this,"database didn't open " , Toast.LENGTH_SHORT).show();
		 
					throw sqle;
		 
			}
   	 

   	 super.onStart();
    }
    
    @Override
   	 protected void onStop() {
      	 myDbHelper.close();
      	 super.onStop();
       }
    
    
    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    
    
    public void pToast(String data){
    	
    	    Toast.makeText(getApplicationContext(),data ,
                    Toast.LENGTH_SHORT).show(); 
    }
    
    public void pToast(String data, Typeface tf){
	    Toast.makeText(getApplicationContext(),data,Toast.LENGTH_SHORT).show();
    }
    
    
}
