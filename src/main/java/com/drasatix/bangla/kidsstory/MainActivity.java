/*
 * Builds the launcher list by reading each story's title from the stories table, one id at a time,
 * then hands the clicked row's position and title to the reader activity. The database is opened
 * and closed inside onCreate, so the list keeps only the title strings.
 */
package com.drasatix.bangla.kidsstory;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/** The launcher: lists the stories' titles and opens the one clicked in {@link TextScreenSlide}. */
public class MainActivity extends ListActivity {

	static final String TABLE_NAME = "stories";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DbHelper myDbHelper = new DbHelper(this);
		myDbHelper.openDataBase();
		// Titles are fetched for ids 1 up to the row count, so row i shows id i+1. An id with no
		// row, such as a gap in the ids, shows as an empty title.
		String[] titles = new String[myDbHelper.getRowCount(TABLE_NAME)];
		for (int i = 0; i < titles.length; i++) {
			ScreenData sData = myDbHelper.getScreenDataById(TABLE_NAME, i + 1);
			titles[i] = sData == null ? "" : sData.getTitle();
		}
		myDbHelper.close();
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Intent intent = new Intent(this, TextScreenSlide.class);
		intent.putExtra("tableName", TABLE_NAME);
		intent.putExtra("position", position);
		intent.putExtra("titleBar", (String) l.getItemAtPosition(position));
		startActivity(intent);
	}
}
