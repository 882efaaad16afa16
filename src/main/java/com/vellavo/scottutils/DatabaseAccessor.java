/*
 * Reads and writes the two tables DatabaseManager creates: highscores, holding float scores, and
 * config, holding a string and an integer value per key. Every method gets its database through
 * DatabaseManager.getInstance(), so the DatabaseManager constructor must have run first, or each
 * call throws UnsupportedOperationException. The config setters first query for the key, then
 * either update only their own value column or insert a new row. That lets one key carry a string
 * and an integer side by side. The table and column names copy DatabaseManager's constants and
 * must stay in step with them.
 */
package com.vellavo.scottutils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class DatabaseAccessor {
    private static DatabaseAccessor instance;
    public static final String YES = "Y";
    public static final String NO = "N";

    public static final String TABLE_NAME_CONFIG = "config";
    public static final String KEY_COLUMN = "key";
    public static final String STRING_VALUE_COLUMN = "string_value";
    public static final String INTEGER_VALUE_COLUMN = "integer_value";

    public static final String TABLE_NAME_HIGHSCORES = "highscores";
    public static final String ID_COLUMN = "id";
    public static final String SCORE_COLUMN = "score";
    public static final String IS_NEW_COLUMN = "is_new";

    /**
     * Creates the accessor on the first call and returns that same object afterwards; it holds no
     * state of its own.
     */
    public static DatabaseAccessor getInstance() {
        if ( instance == null ) {
            instance = new DatabaseAccessor();
        }
        return instance;
    }

    public void addNewScore(float newScore) {
        ContentValues cv = new ContentValues();
        cv.put(SCORE_COLUMN, newScore);

        SQLiteDatabase db = DatabaseManager.getInstance().getWritableDatabase();
        // id is left out so SQLite assigns it, because onCreate declares id as INTEGER PRIMARY
        // KEY; is_new stays NULL.
        db.insert(TABLE_NAME_HIGHSCORES, null, cv);
        db.close();
    }

    /**
     * Picks the single row with the largest id. SQLite assigns the integer ids in the order the rows
     * are inserted, so this is the newest score. With no scores it is 0.
     */
    public float mostRecent() {
        SQLiteDatabase db = DatabaseManager.getInstance().getReadableDatabase();

        Cursor lCurs = db.query(false, TABLE_NAME_HIGHSCORES, new String[]{SCORE_COLUMN}, null, null, null, null, ID_COLUMN + " DESC", Integer.toString(1));

        float mostRecent = lCurs.moveToFirst() ? lCurs.getFloat(0) : 0;
        lCurs.close();

        return mostRecent;
    }

    public List<Float> getTopScores(int number) {
        List<Float> highscores = new ArrayList<Float>();
        SQLiteDatabase db = DatabaseManager.getInstance().getReadableDatabase();

        // Sorting by score descending with number as the LIMIT puts the best scores first, at most
        // number of them; e.g. stored scores 5, 9, 7 with number 2 give [9.0, 7.0], and an empty
        // table gives an empty list.
        Cursor lCurs = db.query(false, TABLE_NAME_HIGHSCORES, new String[]{SCORE_COLUMN}, null, null, null, null, SCORE_COLUMN + " DESC", Integer.toString(number));

        while ( lCurs.moveToNext() ) {
            highscores.add(lCurs.getFloat(0));
        }
        lCurs.close();

        return highscores;
    }

    public void setInteger(String key, int intToBeSet) {
        SQLiteDatabase db = DatabaseManager.getInstance().getWritableDatabase();

        // The query only tests whether a row for key exists; LIMIT 1 is enough since key is the
        // config table's primary key.
        Cursor lCurs = db.query(TABLE_NAME_CONFIG, new String[]{KEY_COLUMN, INTEGER_VALUE_COLUMN}, KEY_COLUMN + "=?", new String[]{key}, null, null, null, Integer.toString(1));

        ContentValues cv = new ContentValues();

        if ( lCurs.getCount() > 0 ) {
            cv.put(INTEGER_VALUE_COLUMN, intToBeSet);
            // Only integer_value is updated, so a string_value already stored under the same key
            // is kept.
            db.update(TABLE_NAME_CONFIG, cv, KEY_COLUMN + "=?", new String[]{key});
        } else {
            cv.put(KEY_COLUMN, key);
            cv.put(INTEGER_VALUE_COLUMN, intToBeSet);
            // A new row gets only key and integer_value, leaving its string_value NULL.
            db.insert(TABLE_NAME_CONFIG, null, cv);
        }
        lCurs.close();

        db.close();
    }

    public Integer getInteger(String key) {
        SQLiteDatabase db = DatabaseManager.getInstance().getReadableDatabase();

        Cursor lCurs = db.query(TABLE_NAME_CONFIG, new String[]{KEY_COLUMN, INTEGER_VALUE_COLUMN}, KEY_COLUMN + "=?", new String[]{key}, null, null, null, Integer.toString(1));

        Integer value;

        // A missing key returns null, which lets callers tell an unset key from a stored 0; column
        // 1 is integer_value because column 0 is key.
        if ( lCurs.getCount() > 0 ) {
            lCurs.moveToFirst();
            value = lCurs.getInt(1);
        } else {
            value = null;
        }
        lCurs.close();
        db.close();

        return value;
    }

    public void setConfigString(String key, String string) {
        SQLiteDatabase db = DatabaseManager.getInstance().getWritableDatabase();

        Cursor lCurs = db.query(TABLE_NAME_CONFIG, new String[]{KEY_COLUMN, STRING_VALUE_COLUMN}, KEY_COLUMN + "=?", new String[]{key}, null, null, null, Integer.toString(1));

        ContentValues cv = new ContentValues();

        // The same look-up-then-update-or-insert as setInteger, but on string_value, so an
        // existing integer_value under this key is kept.
        if ( lCurs.getCount() > 0 ) {
            cv.put(STRING_VALUE_COLUMN, string);
            db.update(TABLE_NAME_CONFIG, cv, KEY_COLUMN + "=?", new String[]{key});
        } else {
            cv.put(KEY_COLUMN, key);
            cv.put(STRING_VALUE_COLUMN, string);
            db.insert(TABLE_NAME_CONFIG, null, cv);
        }
        lCurs.close();

        db.close();
    }

    public String getConfigString(String key) {
        SQLiteDatabase db = DatabaseManager.getInstance().getReadableDatabase();

        Cursor lCurs = db.query(TABLE_NAME_CONFIG, new String[]{KEY_COLUMN, STRING_VALUE_COLUMN}, KEY_COLUMN + "=?", new String[]{key}, null, null, null, Integer.toString(1));

        String value;

        // Column 1 is string_value, column 0 being key; a missing key returns null.
        if ( lCurs.getCount() > 0 ) {
            lCurs.moveToFirst();
            value = lCurs.getString(1);
        } else {
            value = null;
        }
        lCurs.close();
        db.close();

        return value;
    }


}
