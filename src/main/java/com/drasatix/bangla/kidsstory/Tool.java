/*
 * Static helpers: picking two wrong-answer ids to disable, drawing distinct or single random
 * numbers in 1..max, looking up drawable ids by name, and building a hashed device id for ad
 * requests. Each method is independent and keeps no state between calls.
 */
package com.drasatix.bangla.kidsstory;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Random;
import java.util.Stack;

public class Tool {
	
	/**
	 * Collects every id other than ansId, removes one at random and returns the first two left.
	 * Needs at least three such ids. Example: ids {5,6,7,8} with ansId 6 gives [5,7,8]; n
	 * divisible by 3 removes 8 and returns {5,7}.
	 */
	public static int[] getTwoIdtoDeactivate(int[] ids, int ansId) {
		
		
	

		ArrayList al= new ArrayList();
		
		for(int i=0; i<ids.length; i++)
		{
		
			if(ids[i]!=ansId)
				al.add(ids[i]);
			
		}
			
	
	     Random rnd = new Random();
	     int n = rnd.nextInt();
	     
	     // Each branch hits about a third of all ints, negative n included, so each of the three
	     // ids is dropped about equally often.
	     if(n%3==0)
	     {
	    	 al.remove(2); 
	    	 
	     }
	     else if(n%2==0)
	     {
	    	
	    	 al.remove(1);
	     }
	     else
	    	 al.remove(0);
		
		

		int ids2[] = new int[2];		
		ids2[0] = (Integer) al.get(0);
		ids2[1] = (Integer) al.get(1);
		
		return ids2;
	}

	
	
	/**
	 * Pushes total distinct numbers from 1..max, retrying duplicates. Needs total <= max, or the
	 * loop never ends.
	 */
	public static  Stack getSomeRandomNumber(int total, int max){
		  
		 Stack st = new Stack();	
		 Random rnd = new Random();
		 int i=1, n;
		 
		 while(i<=total)
		 {
			 n = rnd.nextInt(max)+1;
			 if(!st.contains(n))
			 {st.push(n);i++;}
		 }
		 
		 return st;
	 }
	
	
	public static int getARandomNumber(int max){
		      Random rnd = new Random();
			  // Result lies in 1..max inclusive. max must be positive, or nextInt throws.
			  return rnd.nextInt(max)+1;
		 }
	  
	
public static int getImageId(Context context, String imageName) {
		
        // Returns 0 when no drawable has that name.
        return context.getResources().getIdentifier("drawable/" + imageName, null, context.getPackageName());
        
	}

	public static String getLanguage(String s) {
	       return null;
	}
	
	public static String getDeviceId(Context context)
	{
		

		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);                                                     
		return tm.getDeviceId();
	}
	
	public static String getDeviceIdForAdd(Context context){
		
		 String TAG = "getDeviceIDforAdd";       
		 String android_id = Settings.Secure.getString(context.getContentResolver(),
                 Settings.Secure.ANDROID_ID);     
		 
		// MD5 of ANDROID_ID as 32 uppercase hex characters.
		String deviceId = md5(android_id).toUpperCase();
		 Log.v(TAG, "Device ID :"+deviceId);		// test Id from add
		
		
		 return deviceId;
	}
	
	public final static String md5(final String s) {
		final String MD5 = "MD5";
		try {
			// Create MD5 Hash
			MessageDigest digest = java.security.MessageDigest
					.getInstance(MD5);
			digest.update(s.getBytes());
			byte messageDigest[] = digest.digest();

			// Create Hex String
			StringBuilder hexString = new StringBuilder();
			for (int i = 0; i < messageDigest.length; i++) {
				// Masking with 0xFF stops negative bytes from sign-extending. Padding keeps two
				// digits per byte, so 0x0A becomes "0a".
				String h = Integer.toHexString(0xFF & messageDigest[i]);
				while (h.length() < 2)
					h = "0" + h;
				hexString.append(h);
			}
			return hexString.toString();

		} catch (NoSuchAlgorithmException e) {			
		}
		// Returned only when MD5 is unavailable.
		return "";
	}
	}
