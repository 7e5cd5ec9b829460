/*
 * An immutable pair filled once from a query row; either field is null when its column holds SQL
 * NULL.
 */
package com.drasatix.bangla.kidsstory;

/** One row of a story table: its title and its stored body. */
public class ScreenData {

	private final String title;
	private final String body;

	public ScreenData(String title, String body) {
		this.title = title;
		this.body = body;
	}

	public String getTitle() {
		return title;
	}

	public String getBody() {
		return body;
	}
}
