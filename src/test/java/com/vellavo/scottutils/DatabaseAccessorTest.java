/*
 * Checks DatabaseAccessor's config values and high scores, and DatabaseManager's handling of a
 * version change, on a database built once in the Robolectric application. The tests share the
 * DatabaseManager singleton and its tables. So the score test empties its table before counting,
 * and the version test takes its extra table back out of TABLES in a finally block.
 */
package com.vellavo.scottutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseAccessorTest {

	private final DatabaseAccessor accessor = DatabaseAccessor.getInstance();

	@Before
	public void setUp() {
		// The manager is built only when none exists yet. The new object is not kept, because the
		// tests reach it through getInstance.
		if (!DatabaseManager.isInitialized()) {
			new DatabaseManager(RuntimeEnvironment.getApplication(), null);
		}
	}

	@Test
	public void configStringAndIntegerUnderOneKeyKeepEachOther() {
		// The key must be absent at the start, so no earlier test may write "volume".
		assertNull(accessor.getConfigString("volume"));
		assertNull(accessor.getInteger("volume"));

		accessor.setConfigString("volume", "loud");
		// A string and an integer under the same key are kept apart. The integer write leaves the
		// string alone, and the second string write replaces only the first string.
		accessor.setInteger("volume", 11);
		accessor.setConfigString("volume", "louder");

		assertEquals("louder", accessor.getConfigString("volume"));
		assertEquals(Integer.valueOf(11), accessor.getInteger("volume"));

		// Keys and values stay as text: "007" and "0.50" come back with their zeros.
		accessor.setConfigString("007", "0.50");
		assertEquals("0.50", accessor.getConfigString("007"));
	}

	@Test
	public void aVersionChangeRecreatesTheCallersTablesToo() {
		DatabaseManager manager = DatabaseManager.getInstance();
		DatabaseTable table = new DatabaseTable("extra", Arrays.asList(new DatabaseColumn("name", DatabaseManager.DATATYPE.STRING, true)));
		SQLiteDatabase db = manager.getWritableDatabase();
		// Adding the table to TABLES puts it into the upgrade and the downgrade. The test passes
		// when neither call throws, and the finally block removes the table so later tests see
		// TABLES as before.
		manager.TABLES.add(table);
		try {
			manager.onUpgrade(db, 1, 2);
			manager.onDowngrade(db, 2, 1);
		} finally {
			manager.TABLES.remove(table);
		}
	}

	@Test
	public void scoresComeBackBestFirstAndNewestLast() {
		// The table is emptied first, so mostRecent gives 0 when there are no scores.
		DatabaseManager.getInstance().getWritableDatabase().delete(DatabaseAccessor.TABLE_NAME_HIGHSCORES, null, null);
		assertEquals(0, accessor.mostRecent(), 0);

		accessor.addNewScore(3e12f);
		accessor.addNewScore(5e12f);
		accessor.addNewScore(4e12f);

		// getTopScores(2) gives the best two, highest first. mostRecent gives the last one added,
		// 4e12, not the highest.
		assertEquals(Arrays.asList(5e12f, 4e12f), accessor.getTopScores(2));
		assertEquals(4e12f, accessor.mostRecent(), 0);
		// Every stored row must have been given an id.
		Cursor ids = DatabaseManager.getInstance().getReadableDatabase().rawQuery("SELECT COUNT(*) FROM highscores WHERE id IS NULL", null);
		ids.moveToFirst();
		assertEquals(0, ids.getInt(0));
		ids.close();
	}
}
