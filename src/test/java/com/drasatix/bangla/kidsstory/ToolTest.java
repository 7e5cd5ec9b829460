/*
 * Checks the Tool helpers. The random helpers run 100 times, and every result must keep its range
 * and distinctness. The md5 and device-id tests pin exact values, with ANDROID_ID and the
 * telephony id set through Robolectric.
 */
package com.drasatix.bangla.kidsstory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Stack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ToolTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void randomHelpersStayInTheirRules() {
		List<Integer> ids = Arrays.asList(5, 7, 9, 11);
		for (int run = 0; run < 100; run++) {
			// From ids 5, 7, 9 and 11 with 9 excluded, each run must give two different ids taken
			// from 5, 7 and 11.
			int[] two = Tool.getTwoIdtoDeactivate(new int[] { 5, 7, 9, 11 }, 9);
			assertEquals(2, two.length);
			assertNotEquals(two[0], two[1]);
			for (int id : two)
				assertTrue(id != 9 && ids.contains(id));

			// The four numbers from 1 to 5 must all differ, so a set of them keeps size 4. The
			// Stack is raw, hence the casts.
			Stack numbers = Tool.getSomeRandomNumber(4, 5);
			assertEquals(4, new HashSet<Object>(numbers).size());
			for (Object n : numbers)
				assertTrue((Integer) n >= 1 && (Integer) n <= 5);

			int n = Tool.getARandomNumber(3);
			assertTrue(n >= 1 && n <= 3);
		}
	}

	@Test
	public void deviceIdForAddIsTheUpperCaseMd5OfAndroidId() {
		// The lower-case digest of "abc" is checked first, so the next assertion shows that
		// getDeviceIdForAdd upper-cases that same digest.
		assertEquals("900150983cd24fb0d6963f7d28e17f72", Tool.md5("abc"));
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "abc");
		assertEquals("900150983CD24FB0D6963F7D28E17F72", Tool.getDeviceIdForAdd(app));
	}

	@Test
	public void deviceIdIsTheTelephonyId() {
		shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("356938035643809");
		assertEquals("356938035643809", Tool.getDeviceId(app));
	}

	@Test
	public void imageIdFindsOnlyTheAppsDrawables() {
		assertEquals(R.drawable.ic_launcher, Tool.getImageId(app, "ic_launcher"));
		// An unknown name gives 0, which is never a valid resource id.
		assertEquals(0, Tool.getImageId(app, "no_such_image"));
	}
}
