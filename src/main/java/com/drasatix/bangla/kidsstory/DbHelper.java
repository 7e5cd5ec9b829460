/*
 * Gives read-only access to the story tables. openDataBase must run before getRowCount or
 * getScreenDataById, because both use the handle it sets, and close releases that handle. The
 * asset is copied only when no file exists at the database path, so a device that already has the
 * file never sees a newer asset.
 */
package com.drasatix.bangla.kidsstory;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * Opens the story database that ships prebuilt in the assets, copying it to the app's database
 * path the first time.
 */
public class DbHelper {

	private static final String DB_NAME = "stories.db";

	private final Context context;
	private SQLiteDatabase db;

	public DbHelper(Context context) {
		this.context = context;
	}

	public void openDataBase() throws SQLException {
		File file = context.getDatabasePath(DB_NAME);
		if (!file.exists()) {
			// This makes the databases folder on a first install; Files.copy fails with an
			// IOException if the target's parent folder is missing.
			file.getParentFile().mkdirs();
			try (InputStream in = context.getAssets().open(DB_NAME)) {
				Files.copy(in, file.toPath());
			} catch (IOException e) {
				throw new SQLException("couldn't copy " + DB_NAME, e);
			}
		}
		// The handle is read-only, and nothing in this class writes to it.
		db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
	}

	public int getRowCount(String tableName) {
		return (int) DatabaseUtils.queryNumEntries(db, tableName);
	}

	/** Returns the row with that id, or null when there is none. */
	public ScreenData getScreenDataById(String tableName, int id) {
		try (Cursor c = db.query(tableName, new String[] { "title", "body" }, "_id = ?",
				new String[] { String.valueOf(id) }, null, null, null)) {
			// Only the first matching row is read. With no match moveToFirst is false and null
			// comes back.
			return c.moveToFirst() ? new ScreenData(c.getString(0), c.getString(1)) : null;
		}
	}

	public void close() {
		db.close();
	}
}
