package com.vellavo.scottutils;

/**
 * One column spec. DatabaseManager.onCreate writes DATATYPE.name() as the SQL type text, and
 * STRING as TEXT.
 */
public class DatabaseColumn {
	public final String NAME;
	public final DatabaseManager.DATATYPE DATATYPE;
	public final boolean PRIMARY_KEY;
	
	public DatabaseColumn(String name, DatabaseManager.DATATYPE datatype, boolean primaryKey) {
		NAME = name;
		DATATYPE = datatype;
		PRIMARY_KEY = primaryKey;
	}
}
