/*
 * Drives the reader activity, opened with the launcher's click intent, through its pages, sharing,
 * previous and next, up navigation and banner. Each test builds a fresh activity. A page's text is
 * read from whichever pager child sits at the current scroll offset, after the main looper has
 * been drained so that pending work has run.
 */
package com.drasatix.bangla.kidsstory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.NavUtils;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextScreenSlideTest {

	@Before
	public void setDeviceId() {
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.ANDROID_ID, "device");
	}

	/** The reader as a click on that row of the launcher opens it. */
	private static TextScreenSlide open(int position) {
		return Robolectric.buildActivity(TextScreenSlide.class, MainActivityTest.clickRow(position)).setup().get();
	}

	private static ViewPager pager(TextScreenSlide reader) {
		return reader.findViewById(R.id.pager);
	}

	/** The text of a view on the page that the pager shows. */
	private static String shown(TextScreenSlide reader, int id) {
		// Idling runs queued main-thread work, such as pager layout, before the views are
		// inspected.
		shadowOf(Looper.getMainLooper()).idle();
		ViewPager vp = pager(reader);
		// The pager also keeps neighbouring pages as children. The page on screen is the child
		// whose left edge equals the scroll offset; for example, with pages of width w, page 2
		// sits at 2w.
		for (int i = 0; i < vp.getChildCount(); i++)
			if (vp.getChildAt(i).getLeft() == vp.getScrollX())
				return ((TextView) vp.getChildAt(i).findViewById(id)).getText().toString();
		throw new AssertionError("no page on screen");
	}

	@Test
	public void opensAtTheClickedRowWithItsTitleInTheBar() {
		TextScreenSlide reader = open(1);
		assertEquals(MainActivityTest.TITLES[1], shown(reader, R.id.title));
		assertTrue(shown(reader, R.id.body).startsWith("খরগোশ দৌড়ে"));
		// 3 is the sample table's row count, one page per story.
		assertEquals(3, pager(reader).getAdapter().getCount());
		assertEquals(MainActivityTest.TITLES[1], reader.getActionBar().getTitle().toString());
	}

	@Test
	public void shareCopiesAndSendsThePageOnScreen() {
		TextScreenSlide reader = open(0);
		// false skips the scroll animation, so page 2 is current at once.
		pager(reader).setCurrentItem(2, false);
		shadowOf(reader).clickMenuItem(R.id.mShare);

		String copied = reader.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
		// The copied text is the title, a blank line, the body, a blank line and the app's
		// sign-off.
		assertEquals(MainActivityTest.TITLES[2] + "\n\n" + shown(reader, R.id.body) + "\n\nBangla Kids Story\n", copied);
		Intent chooser = shadowOf(reader).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The shared text is the copied text with a fixed invitation line and a link appended.
		assertEquals(copied + "Cool Bangla Kids Story App. Check it guys.\nhttp://link.example/app\n",
				send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("Long Press to Paste in Fb", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void previousAndNextMoveOnePageAndStopAtTheEnds() {
		TextScreenSlide reader = open(0);
		// Each menu click is paired with the page expected after it. From page 0, two Next clicks
		// reach the last page, 2, a third leaves it there, and Previous returns to 1.
		int[] menu = { R.id.mPre, R.id.mNext, R.id.mNext, R.id.mNext, R.id.mPre };
		int[] page = { 0, 1, 2, 2, 1 };
		for (int i = 0; i < menu.length; i++) {
			shadowOf(reader).clickMenuItem(menu[i]);
			assertEquals(page[i], pager(reader).getCurrentItem());
		}
	}

	@Test
	public void upLeadsToTheList() {
		TextScreenSlide reader = open(0);
		// A non-zero result means the action bar shows the up arrow.
		assertNotEquals(0, reader.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
		shadowOf(reader).clickMenuItem(android.R.id.home);
		// This checks the parent declared for the reader, which is where up leads, not an intent
		// started by the click.
		assertEquals(MainActivity.class.getName(), NavUtils.getParentActivityIntent(reader).getComponent().getClassName());
	}

	@Test
	public void bannerShowsOnlyWithAConnectedNetwork() {
		ShadowConnectivityManager network = shadowOf(
				RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class));
		network.setActiveNetworkInfo(null);
		assertEquals(View.GONE, open(0).findViewById(R.id.adView).getVisibility());
		// Each network state opens its own reader, because the banner's visibility is checked on a
		// freshly set-up reader.
		network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
						true, NetworkInfo.State.CONNECTED));
		assertEquals(View.VISIBLE, open(0).findViewById(R.id.adView).getVisibility());
	}
}
