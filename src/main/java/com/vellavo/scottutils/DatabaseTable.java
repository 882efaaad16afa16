/*
 * Pairs a table name with the column specs that DatabaseManager.onCreate turns into CREATE TABLE.
 */
package com.vellavo.scottutils;

import java.util.List;

public class DatabaseTable {
	public final String NAME;
	public final List<DatabaseColumn> COLUMNS;
	
	public DatabaseTable(String name, List<DatabaseColumn> columns) {
		NAME = name;
		COLUMNS = columns;
	}
}
