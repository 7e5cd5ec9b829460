/*
 * Builds each reader page from a Bundle of arguments, so its title and body survive the system
 * recreating the fragment. onCreateView only copies them into the layout's two TextViews.
 */
package com.drasatix.bangla.kidsstory;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** One page of {@link TextScreenSlide}: a story's title and its scrolling body. */
public class PageFragment extends Fragment {

	public static PageFragment create(int position, String title, String body) {
		Bundle args = new Bundle();
		args.putString("title", title);
		args.putString("body", body);
		PageFragment fragment = new PageFragment();
		// Arguments have to be set before the fragment is added, which is why the factory sets
		// them on a fresh instance.
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_page, container, false);
		((TextView) view.findViewById(R.id.title)).setText(getArguments().getString("title"));
		((TextView) view.findViewById(R.id.body)).setText(getArguments().getString("body"));
		return view;
	}
}
