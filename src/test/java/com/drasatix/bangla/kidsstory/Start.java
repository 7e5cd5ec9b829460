/*
 * Finds the launcher from the package manager's launch intent instead of naming a class. It
 * therefore starts whatever activity the manifest marks as the launcher, and it passes that intent
 * just as a device would.
 */
package com.drasatix.bangla.kidsstory;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start, not part of the test run: Robolectric plays the device. It sets the device's
 * ANDROID_ID, launches the manifest's launcher activity and prints the rows its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// asSubclass throws ClassCastException if the launcher component is not an Activity.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		ListView list = activity.findViewById(android.R.id.list);
		System.out.println(activity.getTitle());
		// getChildCount counts only the rows the list has laid out, so a long list prints just its
		// visible rows, unlike getCount.
		for (int i = 0; i < list.getChildCount(); i++)
			System.out.println((i + 1) + ". " + ((TextView) list.getChildAt(i)).getText());
	}
}
