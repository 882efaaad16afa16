/*
 * Owns the app's single SQLite database file and builds its schema from a list of DatabaseTable
 * specs. The constructor may run only once. It appends the built-in config and highscores tables
 * to the caller's tables and registers itself as the instance that getInstance returns. When the
 * file is first made, SQLiteOpenHelper calls onCreate, which issues one CREATE TABLE per spec.
 * When DATABASE_VERSION differs from the stored version, onUpgrade or onDowngrade drops every
 * table and rebuilds it.
 */
package com.vellavo.scottutils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseManager extends SQLiteOpenHelper {

    public enum DATATYPE { STRING, INTEGER };

    private static DatabaseManager instance;
    /**
     * The schema that onCreate and onUpgrade walk in list order; the built-in tables come after
     * any supplied ones.
     */
    public final List<DatabaseTable> TABLES;

    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade the next time an older file is opened.
     */
    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "MadBrown.db";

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
     * Throws until the constructor has run; isInitialized lets callers check first.
     */
    public static DatabaseManager getInstance() {
    	if(instance == null) {
    		throw new UnsupportedOperationException("DatabaseManager is a singleton - call the constructor before using it");
    	}
    	return instance;
    }
    
    public static boolean isInitialized() {
    	return instance != null;
    }

    /**
     * A non-null tables list is used as it is, so the caller's own list also gains the two
     * built-in tables; null starts from an empty list. instance is set only at the end, once the
     * schema is built.
     */
    public DatabaseManager(Context context, List<DatabaseTable> tables) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        if(instance != null){
    		 throw new UnsupportedOperationException("DatabaseManager is a singleton - constructor should be called once and once only");
    	}
        List<DatabaseTable> makeTables;
        if ( tables != null ) {
        	makeTables = tables;
        } else {
        	makeTables = new ArrayList<>();
        }
        
         List<DatabaseColumn> columns = new ArrayList<>();
            	columns.add(new DatabaseColumn(KEY_COLUMN, DATATYPE.STRING, true));
            	columns.add(new DatabaseColumn(STRING_VALUE_COLUMN, DATATYPE.STRING, false));
            	columns.add(new DatabaseColumn(INTEGER_VALUE_COLUMN, DATATYPE.INTEGER, false));
            	makeTables.add(new DatabaseTable(TABLE_NAME_CONFIG, columns));

	        	columns = new ArrayList<>();
	        	columns.add(new DatabaseColumn(ID_COLUMN, DATATYPE.INTEGER, true));
	        	// A numeric column, so scores sort by value. SQLite keeps their fractions.
	        	columns.add(new DatabaseColumn(SCORE_COLUMN, DATATYPE.INTEGER, false));
	        	columns.add(new DatabaseColumn(IS_NEW_COLUMN, DATATYPE.STRING, false));
	        	makeTables.add(new DatabaseTable(TABLE_NAME_HIGHSCORES, columns));

        TABLES = makeTables;
        instance = this;
    }



    @Override
    public void onCreate(SQLiteDatabase db) {
    	String startPart;
    	String closeStatement;
    	// For example, config becomes "CREATE TABLE config (key TEXT PRIMARY KEY, string_value
    	// TEXT, integer_value INTEGER)". STRING is written as TEXT, so SQLite keeps such values as
    	// text.
    	for ( DatabaseTable table : TABLES ) {
    		startPart = ("CREATE TABLE " + table.NAME + " (");
    		String columnString = "";
    			for ( DatabaseColumn column : table.COLUMNS ) {
    				String primaryKeyPart = (column.PRIMARY_KEY) ? " PRIMARY KEY" : "";
    				columnString += column.NAME + " " + (column.DATATYPE == DATATYPE.STRING ? "TEXT" : column.DATATYPE.name()) + primaryKeyPart + ", ";
    			}
    			// Cutting at the last comma strips the trailing ", "; a table with no columns has
    			// no comma, so lastIndexOf returns -1 and substring throws.
    			columnString = columnString.substring(0, columnString.lastIndexOf(","));
    			closeStatement = ")";
    	    	db.execSQL(startPart + columnString + closeStatement);
    	}
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    	// Any version change drops all scores and config values. Every table in TABLES is dropped
    	// before onCreate recreates them.
    	for ( DatabaseTable table : TABLES ) {
    		db.execSQL("DROP TABLE IF EXISTS " + table.NAME);
    	}

        this.onCreate(db);

    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Moving to an older version is treated like an upgrade: every table is dropped and
        // recreated.
        onUpgrade(db, oldVersion, newVersion);
    }
}
