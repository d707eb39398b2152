/*
 * Keeps downloaded books in a local SQLite file through SQLiteOpenHelper. onCreate makes the book
 * and Fav tables, and insertBook writes one row per bookid. getBooks hands back a live cursor,
 * while the load and search methods copy rows into String arrays. Each array reader skips the id
 * column and returns null both when no row matches and when the query throws, so callers must
 * treat null as nothing to show.
 */
package com.games.zabin;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

public class BookDatabase extends SQLiteOpenHelper {

	public SQLiteDatabase database;	
	// the app's folder; the database file lives under it
	public static String rootPath = G.dataDir + "/";
	private final Context context;

	public BookDatabase(Context temp, String unused) {
		// The file is rootPath plus "databases" at version 1. deleteBookByName opens this same
		// path directly, so the two must stay in step.
		super(temp, rootPath + "databases", null, 1);
		context = temp;
	}

	// a new library database gets the downloaded-books table and the favourites table
	@Override
	public void onCreate(SQLiteDatabase db) {
		// The array readers read columns 1 to 6 by position, so bookid through code_nasher must
		// keep this order after id.
		db.execSQL("CREATE TABLE IF NOT EXISTS book (id INTEGER PRIMARY KEY AUTOINCREMENT, bookid TEXT, Name TEXT, description TEXT, Photo TEXT, bookname TEXT, code_nasher TEXT)");
		db.execSQL("CREATE TABLE IF NOT EXISTS Fav (ID INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT, page1 TEXT, page2 TEXT, Seasone TEXT, Matn TEXT, tag TEXT, idpodcast TEXT, fav TEXT)");
	}

	// inserts a book row into the given table, replacing any row with the same bookid
	public long insertBook(String tablename, String bookid, String name,
			String dec, String photo, String bookname,String codenasher) {
		try {
			SQLiteDatabase db = this.getWritableDatabase();
			// first delete any existing row with this bookid, then insert
			db.delete(tablename, "bookid=?", new String[] { bookid });
			ContentValues row = new ContentValues();
			row.put("bookid", bookid);
			row.put("Name", name);
			row.put("description", dec);
			row.put("Photo", photo);
			row.put("bookname", bookname);
			row.put("code_nasher", codenasher);
			// bookid has no UNIQUE constraint, so CONFLICT_REPLACE alone only acts on the id key;
			// the delete above is what keeps one row per bookid. Returns the new row id, or -1 on
			// any failure.
			long v = db.insertWithOnConflict(tablename, null, row,
					SQLiteDatabase.CONFLICT_REPLACE);// INSERT OR REPLACE
			db.close();
			return v;
		} catch (Exception e) {
			return -1;
		}
	}

	/**
	 * The caller owns the returned cursor and must close it. Rows come newest first because id is
	 * AUTOINCREMENT.
	 */
	public Cursor getBooks(){
		SQLiteDatabase db =this.getReadableDatabase();
		String selectQuery="select * from book order by id desc";
		Cursor c=db.rawQuery(selectQuery, null);
		return c;
	}
	
	
	public String[][] loadTable(String tableName) {
		String[][] tableValue = null;
		try {
			String selectQuery = "SELECT  * FROM " + tableName+" order by id desc";
			SQLiteDatabase db = this.getReadableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, null);
			// looping through all rows and adding them to the array
			if (cursor.moveToFirst()) {
				// Width is the table's column count, so the 7-column book table gives slots 0 to 6
				// and slot 6 stays null. For example, 3 rows give a 3x7 array with bookid in
				// [i][0] and code_nasher in [i][5].
				tableValue = new String[cursor.getCount()][cursor
						.getColumnCount()];
				int i = 0;
				do {// get the values array..
					tableValue[i][0] = cursor.getString(1);
					tableValue[i][1] = cursor.getString(2);
					tableValue[i][2] = cursor.getString(3);
					tableValue[i][3] = cursor.getString(4);
					tableValue[i][4] = cursor.getString(5);
					tableValue[i][5] = cursor.getString(6);
					i++;
				} while (cursor.moveToNext());
			}
			cursor.close();
		} catch (Exception ex) {
			tableValue = null;
		}
		return tableValue;
	}
	public String[][] loadTableByCode(String tableName) {
		String[][] tableValue = null;
		try {
			// code_nasher is TEXT, so the order is by string comparison: "10" sorts before "9".
			String selectQuery = "SELECT  * FROM " + tableName+" order by code_nasher";
			SQLiteDatabase db = this.getReadableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, null);
			// looping through all rows and adding them to the array
			if (cursor.moveToFirst()) {
				tableValue = new String[cursor.getCount()][cursor
						.getColumnCount()];
				int i = 0;
				do {// get the values array..
					tableValue[i][0] = cursor.getString(1);
					tableValue[i][1] = cursor.getString(2);
					tableValue[i][2] = cursor.getString(3);
					tableValue[i][3] = cursor.getString(4);
					tableValue[i][4] = cursor.getString(5);
					tableValue[i][5] = cursor.getString(6);
					i++;
				} while (cursor.moveToNext());
			}
			cursor.close();
		} catch (Exception ex) {
			tableValue = null;
		}
		return tableValue;
	}
	public String[][] searchByName(String tableName,String name) {
		Toast.makeText(context, rootPath + "databases", Toast.LENGTH_LONG);
		String[][] tableValue = null;
		try {
			String selectQuery = "SELECT  * FROM " + tableName+" where name  LIKE ?  order by id desc";
			SQLiteDatabase db = this.getReadableDatabase();
			// The argument is wrapped in %, so "ab" becomes "%ab%" and matches any Name containing
			// ab. A % or _ inside the argument also acts as a wildcard, and SQLite's LIKE ignores
			// ASCII case by default.
			Cursor cursor = db.rawQuery(selectQuery, new String[] { "%" + name + "%" });
			// looping through all rows and adding them to the array
			if (cursor.moveToFirst()) {
				tableValue = new String[cursor.getCount()][cursor
						.getColumnCount()];
				int i = 0;
				do {// get the values array..
					tableValue[i][0] = cursor.getString(1);
					tableValue[i][1] = cursor.getString(2);
					tableValue[i][2] = cursor.getString(3);
					tableValue[i][3] = cursor.getString(4);
					tableValue[i][4] = cursor.getString(5);
					tableValue[i][5] = cursor.getString(6);
					i++;
				} while (cursor.moveToNext());
			}
			cursor.close();
		} catch (Exception ex) {
			tableValue = null;
		}
		return tableValue;
	}
	public String[][] searchByCode(String tableName,String name) {
		
		String[][] tableValue = null;
		try {
			String selectQuery = "SELECT  * FROM " + tableName+" where code_nasher  LIKE ?  order by id desc";
			SQLiteDatabase db = this.getReadableDatabase();
			// This is the same substring match as searchByName, applied to code_nasher.
			Cursor cursor = db.rawQuery(selectQuery, new String[] { "%" + name + "%" });
			// looping through all rows and adding them to the array
			if (cursor.moveToFirst()) {
				tableValue = new String[cursor.getCount()][cursor
						.getColumnCount()];
				int i = 0;
				do {// get the values array..
					tableValue[i][0] = cursor.getString(1);
					tableValue[i][1] = cursor.getString(2);
					tableValue[i][2] = cursor.getString(3);
					tableValue[i][3] = cursor.getString(4);
					tableValue[i][4] = cursor.getString(5);
					tableValue[i][5] = cursor.getString(6);
					i++;
				} while (cursor.moveToNext());
			}
			cursor.close();
		} catch (Exception ex) {
			tableValue = null;
		}
		return tableValue;
	}
	public int deleteBookByName(String table) {
		int b = 0;
		try {
			// Opens the file by path instead of through getWritableDatabase, and closes it again
			// before returning.
			SQLiteDatabase db = SQLiteDatabase.openDatabase(rootPath
					+ "databases", null, SQLiteDatabase.OPEN_READWRITE);
			String selectQuery = "delete from book where bookname= ?";
			db.execSQL(selectQuery, new Object[] { table });
			db.close();
			// 1 only means the delete did not throw, even if no row had that bookname; 0 means an
			// exception was swallowed.
			b = 1;
		} catch (Exception e) {

		}
		return b;
	}

	// this method used to close the Database...
	@Override
	public void close() {
		database.close();
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
}
