package com.vellavo.scottutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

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
		if (!DatabaseManager.isInitialized()) {
			new DatabaseManager(RuntimeEnvironment.getApplication(), null);
		}
	}

	@Test
	public void configStringAndIntegerUnderOneKeyKeepEachOther() {
		assertNull(accessor.getConfigString("volume"));
		assertNull(accessor.getInteger("volume"));

		accessor.setConfigString("volume", "loud");
		accessor.setInteger("volume", 11);
		accessor.setConfigString("volume", "louder");

		assertEquals("louder", accessor.getConfigString("volume"));
		assertEquals(Integer.valueOf(11), accessor.getInteger("volume"));
	}

	@Test
	public void scoresComeBackBestFirstAndNewestLast() {
		accessor.addNewScore(3e12f);
		accessor.addNewScore(5e12f);
		accessor.addNewScore(4e12f);

		assertEquals(Arrays.asList(5e12f, 4e12f), accessor.getTopScores(2));
		assertEquals(4e12f, accessor.mostRecent(), 0);
		Cursor ids = DatabaseManager.getInstance().getReadableDatabase().rawQuery("SELECT COUNT(*) FROM highscores WHERE id IS NULL", null);
		ids.moveToFirst();
		assertEquals(0, ids.getInt(0));
		ids.close();
	}
}
