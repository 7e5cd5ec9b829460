/*
 * Runs the launcher under Robolectric against the shipped stories database and checks both its
 * list and the intent that a click builds. TextScreenSlideTest also uses clickRow and feeds the
 * recorded intent to the reader, so the reader opens as it would after a real tap.
 */
package com.drasatix.bangla.kidsstory;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** The titles of the sample table, in id order. */
	static final String[] TITLES = { "লোভী কুকুর", "খরগোশ ও কচ্ছপ", "পিঁপড়া ও ঘুঘু" };

	/** Clicks the row at that position in the launcher and returns the intent that it starts. */
	static Intent clickRow(int position) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The click runs through onListItemClick, and getNextStartedActivity returns the intent
		// that startActivity recorded instead of launching it.
		shadowOf(main.getListView()).performItemClick(position);
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void listsTheTitlesAndOpensTheClickedRow() {
		ListView list = Robolectric.buildActivity(MainActivity.class).setup().get().getListView();
		String[] rows = new String[list.getCount()];
		for (int i = 0; i < rows.length; i++)
			rows[i] = (String) list.getItemAtPosition(i);
		assertArrayEquals(TITLES, rows);

		Intent intent = clickRow(1);
		assertEquals(TextScreenSlide.class.getName(), intent.getComponent().getClassName());
		assertEquals("stories", intent.getStringExtra("tableName"));
		// The default of -1 would expose a missing extra, because 0 is a valid position.
		assertEquals(1, intent.getIntExtra("position", -1));
		assertEquals(TITLES[1], intent.getStringExtra("titleBar"));
	}
}
