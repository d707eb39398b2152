/*
 * Wraps an SQLite file kept at path plus databaseName, which ensureDatabase fills by copying the
 * asset of the same name when the file cannot be opened. The public `database` field is a shared
 * connection that only openDatabase sets, so updateValues, getRowSummary, recordEntry,
 * getRowString, getHostGuestSummary and close need openDatabase to run first. getLatestRecord,
 * getMaxScore, countScore, getRecentRows, getTashihList and searchTashih instead open and close
 * their own connection on each call, and return null when any exception is thrown. Rows hold sixty
 * a-columns, which are read in groups of three and reduced by flagsToCode to twenty codes joined
 * with "%".
 */
package com.games.zabin;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper {

	/**
	 * Null until openDatabase runs; every method that reads it will throw NullPointerException
	 * before then.
	 */
	public SQLiteDatabase database;
	/**
	 * Joined to databaseName with no separator added, so it must already end with one.
	 */
	public final String path;
	/**
	 * Serves as both the file name under path and the asset name read by copyFromAssets.
	 */
	public final String databaseName = "database";
	private final Context context;

	public DatabaseHelper(Context context, String path) {
		// Version 1 with an empty onCreate and onUpgrade means this helper never builds or
		// migrates tables; the schema comes only from the copied asset.
		super(context, "database", null, 1);
		this.context = context;
		this.path = path;
	}

	/**
	 * Overwrites the sixty a-columns of every row in table run, since the UPDATE has no WHERE
	 * clause, and does nothing when the table is empty; it returns 0 in every case.
	 */
	public int updateValues(String run, String[] sheet)
	{
		Cursor c = database.rawQuery("select * from " + run, null);

		if(c.getCount()!=0)
		{

			// sheet needs at least sixty entries or the loop throws; a null entry becomes the text
			// "null".
			Object[] values = new Object[60];
			for (int k = 0; k < values.length; k++) {
				values[k] = String.valueOf(sheet[k]);
			}
			// Placeholders bind in order a1_1, a1_2, a1_3, a2_1 and so on, so sheet[3*(g-1)+(j-1)]
			// lands in ag_j; for example sheet[4] goes to a2_2.
			database.execSQL("UPDATE "+ run +" SET a1_1=?,a1_2=?,a1_3=?"+
			 ",a2_1=?,a2_2=?,a2_3=?"+
			 ",a3_1=?,a3_2=?,a3_3=?"+
			 ",a4_1=?,a4_2=?,a4_3=?"+
			 ",a5_1=?,a5_2=?,a5_3=?"+
			 ",a6_1=?,a6_2=?,a6_3=?"+
			 ",a7_1=?,a7_2=?,a7_3=?"+
			 ",a8_1=?,a8_2=?,a8_3=?"+
			 ",a9_1=?,a9_2=?,a9_3=?"+
			 ",a10_1=?,a10_2=?,a10_3=?"+
			 ",a11_1=?,a11_2=?,a11_3=?"+
			 ",a12_1=?,a12_2=?,a12_3=?"+
			 ",a13_1=?,a13_2=?,a13_3=?"+
			 ",a14_1=?,a14_2=?,a14_3=?"+
			 ",a15_1=?,a15_2=?,a15_3=?"+
			 ",a16_1=?,a16_2=?,a16_3=?"+
			 ",a17_1=?,a17_2=?,a17_3=?"+
			 ",a18_1=?,a18_2=?,a18_3=?"+
			 ",a19_1=?,a19_2=?,a19_3=?"+
			 ",a20_1=?,a20_2=?,a20_3=?", values);
		}
		return 0;
	}

	/**
	 * Returns "ids,matn,khande" from the highest-id row whose ids and matn are not '0'; null when
	 * no row matches or on any exception.
	 */
	public String getLatestRecord(String table) {
		String res = null;
		try{
			SQLiteDatabase database = SQLiteDatabase.openDatabase(path
					+ databaseName, null, SQLiteDatabase.OPEN_READWRITE);
			Cursor cursor = database
					.rawQuery("select ids,matn,khande from "+table+" where ids <>'0' and matn<>'0' order by id desc LIMIT 1 ", null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					int i = 0;
					// LIMIT 1 means this loop runs at most once.
					do {
						res = cursor.getString(0) + "," + cursor.getString(1)
								+ "," + cursor.getString(2);
						i++;
					} while (cursor.moveToNext());
				}
			} else {
				res = "";
			}
			cursor.close();
			database.close();
		}
		catch(Exception e){
			res = null;
		}
		return res;
	}
			
	/**
	 * Finds the first row whose sh_barge equals state and returns count¬sh_barge%mablagh%code_n
	 * followed by twenty %-separated flag codes; count is 1 here because of LIMIT 1.
	 */
	public String getRowSummary(String table,String state)
	{				
		Cursor c = database.rawQuery("select " +
				" sh_barge, mablagh, code_n," +
				" a1_1 , a1_2 , a1_3 , a2_1, a2_2, a2_3 ," +
				" a3_1 , a3_2, a3_3, a4_1 , a4_2, a4_3, a5_1, a5_2 , a5_3 ," +
				" a6_1, a6_2 , a6_3 , a7_1 , a7_2, a7_3 ," +
				" a8_1, a8_2 , a8_3, a9_1 , a9_2 , a9_3 ," +
				" a10_1, a10_2, a10_3 , a11_1, a11_2 , a11_3 ," +
				" a12_1 , a12_2 , a12_3 , a13_1  , a13_2 , a13_3 ," +
				" a14_1 , a14_2 , a14_3 , a15_1 , a15_2 , a15_3," +
				" a16_1 , a16_2 , a16_3," +
				" a17_1,a17_2,a17_3," +
				"a18_1,a18_2,a18_3," +
				"a19_1,a19_2,a19_3," +
				"a20_1,a20_2,a20_3 " +
				"from "+ table +" where " + " sh_barge = ?" + " LIMIT 1",
				new String[] { String.valueOf(state) });
		
		// The result is not checked, so when no row matches, the following getString call throws.
		c.moveToFirst();
		// Appending "" turns a NULL column into the text "null", which flagsToCode maps to "0";
		// for example a1_1..a1_3 of "1","0","1" give "5" as the fourth field.
		String items = c.getString(0)+"%"+c.getString(1)+"%"+c.getString(2)+"%";
		items += flagsToCode(c.getString(3)+"",c.getString(4)+"",c.getString(5)+"")+"%";
		items += flagsToCode(c.getString(6)+"",c.getString(7)+"",c.getString(8)+"")+"%";
		items += flagsToCode(c.getString(9)+"",c.getString(10)+"",c.getString(11)+"")+"%";
		items += flagsToCode(c.getString(12)+"",c.getString(13)+"",c.getString(14)+"")+"%";
		items += flagsToCode(c.getString(15)+"",c.getString(16)+"",c.getString(17)+"")+"%";
		items += flagsToCode(c.getString(18)+"",c.getString(19)+"",c.getString(20)+"")+"%";
		items += flagsToCode(c.getString(21)+"",c.getString(22)+"",c.getString(23)+"")+"%";
		items += flagsToCode(c.getString(24)+"",c.getString(25)+"",c.getString(26)+"")+"%";
		items += flagsToCode(c.getString(27)+"",c.getString(28)+"",c.getString(29)+"")+"%";
		items += flagsToCode(c.getString(30)+"",c.getString(31)+"",c.getString(32)+"")+"%";
		items += flagsToCode(c.getString(33)+"",c.getString(34)+"",c.getString(35)+"")+"%";
		items += flagsToCode(c.getString(36)+"",c.getString(37)+"",c.getString(38)+"")+"%";
		items += flagsToCode(c.getString(39)+"",c.getString(40)+"",c.getString(41)+"")+"%";
		items += flagsToCode(c.getString(42)+"",c.getString(43)+"",c.getString(44)+"")+"%";
		items += flagsToCode(c.getString(45)+"",c.getString(46)+"",c.getString(47)+"")+"%";
		items += flagsToCode(c.getString(48)+"",c.getString(49)+"",c.getString(50)+"")+"%";
		items += flagsToCode(c.getString(51)+"",c.getString(52)+"",c.getString(53)+"")+"%";
		items += flagsToCode(c.getString(54)+"",c.getString(55)+"",c.getString(56)+"")+"%";
		items += flagsToCode(c.getString(57)+"",c.getString(58)+"",c.getString(59)+"")+"%";
		items += flagsToCode(c.getString(60)+"",c.getString(61)+"",c.getString(62)+"");
		items = c.getCount()+"¬"+items ;

		return items;
	}

	/**
	 * Returns max(emtiaz) of table as text, or that maximum minus one when select is anything but
	 * "0"; for example a maximum of 12 with select "2" gives "11".
	 */
	public String getMaxScore(String table, String select, String name) {
		String res = "0";
		try{
			SQLiteDatabase database = SQLiteDatabase.openDatabase(path
					+ databaseName, null, SQLiteDatabase.OPEN_READWRITE);
			Cursor cursor = null;
			
			if(select.equals("0"))
			{
				cursor = database
						.rawQuery("select max(emtiaz)as bala from "+table, null);
			}
			else
			{
				cursor = database
						.rawQuery("select (max(emtiaz)-1) as bala from "+table, null);
			}
			
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					// On an empty table the aggregate row holds NULL, so res becomes null rather
					// than staying "0".
					res = cursor.getString(0);
				}
			}
			cursor.close();
			database.close();
		}
		catch(Exception e){
			res = null;
		}

		return res;		
	}

	// Copies the bundled database out of the assets when it cannot be opened yet.
	public void ensureDatabase() {
		// Copies only when the file cannot be opened, so later calls never overwrite an existing
		// database.
		if (!isDatabaseOpen()) {
			this.getReadableDatabase();
			try {
				copyFromAssets();
			} catch (IOException e) {
			}
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	/**
	 * With state 1, inserts a row (khande '0', faal '1') only if no row already has the same ids
	 * and matn; with state 0, sets khande to '1' on every matching row; other states change
	 * nothing.
	 */
	public void recordEntry(String table,String matn, String ids, String date,int state) {
		if (database.rawQuery(
				"select * from  " + table + " where ids=? "
						+ "and matn=?",
				new String[] { String.valueOf(ids), String.valueOf(matn) }).getCount() == 0) {
			if (state==1) {
				database.execSQL("insert into " + table
						+ " (khande,faal,ids,matn,dates) values('0','1',?,?,?)",
						new Object[] { String.valueOf(ids), String.valueOf(matn), String.valueOf(date) });
			}
		}
		if (state==0) {
			database.execSQL("update " + table + " set khande='1' where ids=? and matn=?",
					new Object[] { String.valueOf(ids), String.valueOf(matn) });
		}

	}

	/**
	 * Throws if the file is missing, so ensureDatabase must come first on a fresh install.
	 */
	public void openDatabase() {
		database = SQLiteDatabase.openDatabase(path + databaseName, null,
				SQLiteDatabase.OPEN_READWRITE);
	}

	/**
	 * Counts rows whose emtiaz equals nemre and returns the count as text, "0" when none match,
	 * null on an exception.
	 */
	public String countScore(String table, String nemre, String name) {
		String res = "0";

		try{
			SQLiteDatabase database = SQLiteDatabase.openDatabase(path
					+ databaseName, null, SQLiteDatabase.OPEN_READWRITE);
			Cursor cursor = null;
			cursor = database
						.rawQuery("select count(emtiaz)as aval from "+table + 
								" where emtiaz=?"
								, new String[] { String.valueOf(nemre) });

			if (cursor != null) {
				if (cursor.moveToFirst()) {
					res = cursor.getString(0);
				}
			}
			cursor.close();
			database.close();
		}
		catch(Exception e){
			res = null;
		}

		return res;
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int arg1, int arg2) {
	}

	/**
	 * Returns up to 500 rows, newest id first, each as [matn, ids, dates]; null when the table is
	 * empty or on an exception.
	 */
	public String[][] getRecentRows(String table) {
		String[][]  res = null;
		int i=0;
		try{
		SQLiteDatabase database = SQLiteDatabase.openDatabase(path
				+ databaseName, null, SQLiteDatabase.OPEN_READWRITE);
		Cursor cursor = database
				.rawQuery("select matn,ids,dates from "+table+" order by id desc LIMIT 500", null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				res = new String[cursor.getCount()][cursor.getColumnCount()];
				do {
					res[i][0] =  cursor.getString(0);
					res[i][1] = cursor.getString(1);
					res[i][2] = cursor.getString(2);
					i++;
				} while (cursor.moveToNext());
			}
		}
		cursor.close();
		database.close();
		}
		catch(Exception e){
			res = null;
		}
		return res;
	}

	/**
	 * Reads the first row the query yields and returns its twenty flag codes joined by "%",
	 * without the count prefix that getRowSummary adds; an empty table makes getString throw.
	 */
	public String getRowString(String table)
	{		
		Cursor c = database.rawQuery("SELECT a1_1 , a1_2 , a1_3 , a2_1, a2_2, a2_3 ," +
				" a3_1 , a3_2, a3_3, a4_1 , a4_2, a4_3, a5_1, a5_2 , a5_3 ," +
				" a6_1, a6_2 , a6_3 , a7_1 , a7_2, a7_3 ," +
				" a8_1, a8_2 , a8_3, a9_1 , a9_2 , a9_3 ," +
				" a10_1, a10_2, a10_3 , a11_1, a11_2 , a11_3 ," +
				" a12_1 , a12_2 , a12_3 , a13_1  , a13_2 , a13_3 ," +
				" a14_1 , a14_2 , a14_3 , a15_1 , a15_2 , a15_3," +
				" a16_1 , a16_2 , a16_3," +
				" a17_1,a17_2,a17_3," +
				"a18_1,a18_2,a18_3," +
				"a19_1,a19_2,a19_3," +
				"a20_1,a20_2,a20_3 " +
				 "from " + table, null);
		
		c.moveToFirst();
		String items = flagsToCode(c.getString(0)+"",c.getString(1)+"",c.getString(2)+"")+"%";
		items += flagsToCode(c.getString(3)+"",c.getString(4)+"",c.getString(5)+"")+"%";
		items += flagsToCode(c.getString(6)+"",c.getString(7)+"",c.getString(8)+"")+"%";
		items += flagsToCode(c.getString(9)+"",c.getString(10)+"",c.getString(11)+"")+"%";
		items += flagsToCode(c.getString(12)+"",c.getString(13)+"",c.getString(14)+"")+"%";
		items += flagsToCode(c.getString(15)+"",c.getString(16)+"",c.getString(17)+"")+"%";
		items += flagsToCode(c.getString(18)+"",c.getString(19)+"",c.getString(20)+"")+"%";
		items += flagsToCode(c.getString(21)+"",c.getString(22)+"",c.getString(23)+"")+"%";
		items += flagsToCode(c.getString(24)+"",c.getString(25)+"",c.getString(26)+"")+"%";
		items += flagsToCode(c.getString(27)+"",c.getString(28)+"",c.getString(29)+"")+"%";
		items += flagsToCode(c.getString(30)+"",c.getString(31)+"",c.getString(32)+"")+"%";
		items += flagsToCode(c.getString(33)+"",c.getString(34)+"",c.getString(35)+"")+"%";
		items += flagsToCode(c.getString(36)+"",c.getString(37)+"",c.getString(38)+"")+"%";
		items += flagsToCode(c.getString(39)+"",c.getString(40)+"",c.getString(41)+"")+"%";
		items += flagsToCode(c.getString(42)+"",c.getString(43)+"",c.getString(44)+"")+"%";
		items += flagsToCode(c.getString(45)+"",c.getString(46)+"",c.getString(47)+"")+"%";
		items += flagsToCode(c.getString(48)+"",c.getString(49)+"",c.getString(50)+"")+"%";
		items += flagsToCode(c.getString(51)+"",c.getString(52)+"",c.getString(53)+"")+"%";
		items += flagsToCode(c.getString(54)+"",c.getString(55)+"",c.getString(56)+"")+"%";
		items += flagsToCode(c.getString(57)+"",c.getString(58)+"",c.getString(59)+"");

		return items;
	}

	/**
	 * Rows are ordered by radif, and up to the first twenty become "mizban,mihman" pairs prefixed
	 * by the total row count and "¬". Every pair but the twentieth ends in "%", so two rows give
	 * "2¬h1,g1%h2,g2%". With more than twenty rows the count exceeds the pairs listed, and an
	 * empty table throws.
	 */
	public String getHostGuestSummary(String table) {
		Cursor c = database
				.rawQuery("SELECT mizban, mihman , radif from " + table + " order by radif" ,
						null);

		c.moveToFirst();
		String names = c.getString(0) + "," + c.getString(1) + "%";
		if (c.moveToNext())
			names += c.getString(0) + "," + c.getString(1) + "%";
		if (c.moveToNext())
			names += c.getString(0) + "," + c.getString(1) + "%";
		if (c.moveToNext())
			names += c.getString(0) + "," + c.getString(1) + "%";
		if (c.moveToNext())
			names += c.getString(0) + "," + c.getString(1) + "%";
		if (c.moveToNext())
			names += c.getString(0) + "," + c.getString(1) + "%";
		if (c.moveToNext())
			names += c.getString(0) + "," + c.getString(1) + "%";
		if (c.moveToNext())
			names += c.getString(0) + "," + c.getString(1) + "%";
		if (c.moveToNext())
			names += c.getString(0) + "," + c.getString(1) + "%";
		if (c.moveToNext())
			names += c.getString(0) + "," + c.getString(1) + "%";
		if (c.moveToNext())
			names += c.getString(0) + "," + c.getString(1) + "%";
		if (c.moveToNext())
			names += c.getString(0) + "," + c.getString(1) + "%";
		if (c.moveToNext())
			names += c.getString(0) + "," + c.getString(1) + "%";
		if (c.moveToNext())
			names += c.getString(0) + "," + c.getString(1) + "%";
		if (c.moveToNext())
			names += c.getString(0) + "," + c.getString(1) + "%";
		if (c.moveToNext())
			names += c.getString(0) + "," + c.getString(1) + "%";
		if (c.moveToNext())
			names += c.getString(0) + "," + c.getString(1) + "%";
		if (c.moveToNext())
			names += c.getString(0) + "," + c.getString(1) + "%";
		if (c.moveToNext())
			names += c.getString(0) + "," + c.getString(1) + "%";
		if (c.moveToNext())
			names += c.getString(0) + "," + c.getString(1) + "";
		names = c.getCount()+"¬"+names;
		return names;
	}

	/**
	 * Reports whether the file at path plus databaseName can be opened read-only, not whether the
	 * shared connection is open.
	 */
	public boolean isDatabaseOpen() {
		SQLiteDatabase tempDB = null;
		try {
			tempDB = SQLiteDatabase.openDatabase(path + databaseName, null,
					SQLiteDatabase.OPEN_READONLY);
		} catch (SQLException sqle) {
		}
		return tempDB != null ? true : false;
	}

	// Maps a triple of "0"/"1" flags to a single code from "0" to "7".
	public String flagsToCode(String a, String b, String c) {
		// Single flags map a→3, b→2, c→1, pairs bc→4, ac→5, ab→6, and all three map to 7. All "0",
		// or any value other than "0" or "1", yields "0"; for example ("0","1","1") gives "4". A
		// null argument throws, which the callers avoid by appending "".
		if (a.equals("1") && b.equals("1") && c.equals("1")) {
			return "7";
		} else if (a.equals("1") && b.equals("1") && c.equals("0")) {
			return "6";
		} else if (a.equals("1") && b.equals("0") && c.equals("1")) {
			return "5";
		} else if (a.equals("0") && b.equals("1") && c.equals("1")) {
			return "4";
		} else if (a.equals("1") && b.equals("0") && c.equals("0")) {
			return "3";
		} else if (a.equals("0") && b.equals("1") && c.equals("0")) {
			return "2";
		} else if (a.equals("0") && b.equals("0") && c.equals("1")) {
			return "1";
		} else {
			return "0";
		}
	}

	/**
	 * Returns every row of table tashih, highest emtiaz first, as [serial, ID_namayandeh, mablagh,
	 * emtiaz]; null when the table is empty or on an exception.
	 */
	public String[][] getTashihList(String i, String j,
			String yarareNum)
	{
		String[][] res = null;

		try{
		int k = 0;
		SQLiteDatabase database = SQLiteDatabase.openDatabase(path
				+ databaseName, null, SQLiteDatabase.OPEN_READWRITE);
		Cursor cursor = database
				.rawQuery("SELECT  serial, ID_namayandeh, mablagh,emtiaz FROM  tashih " +
						"order by emtiaz desc",null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				res = new String[cursor.getCount()][cursor.getColumnCount()];
				do {
					res[k][0] = cursor.getString(0);
					res[k][1] = cursor.getString(1);
					res[k][2] = cursor.getString(2);
					res[k][3] = cursor.getString(3);
					k++;
				} while (cursor.moveToNext());
			}
		}
		cursor.close();
		database.close();
		}
		catch(Exception e){
			res = null;
		}
		return res;
	}

	@Override
	public void close() {
		// Closes only the shared connection from openDatabase.
		database.close();
	}

	/**
	 * Streams the asset into path plus databaseName in 1 KB chunks, replacing any existing file;
	 * the loop stops when read returns -1 at end of stream.
	 */
	public void copyFromAssets() throws IOException {
		OutputStream out = new FileOutputStream(path + databaseName);

		byte buffer[] = new byte[1024];
		InputStream in = context.getAssets().open(databaseName);
		for (;;) {
			int n = in.read(buffer);
			if (n <= 0)
				break;
			out.write(buffer, 0, n);
		}
		in.close();
		out.flush();
		out.close();
	}

	/**
	 * An empty serial returns all tashih rows; otherwise rows whose serial contains it, so "12"
	 * matches "A123". Any % or _ inside serial acts as a LIKE wildcard.
	 */
	public String[][] searchTashih(String table, String serial,
			String fieldName)
	{
		String[][]  res = null;
		try{
		int i=0;
		SQLiteDatabase database = SQLiteDatabase.openDatabase(path
				+ databaseName, null, SQLiteDatabase.OPEN_READWRITE);
		// A null serial throws here; the catch turns that into a null result.
		Cursor cursor = serial.isEmpty()
				? database.rawQuery("SELECT serial,ID_namayandeh, mablagh,emtiaz FROM  tashih", null)
				: database.rawQuery("SELECT serial,ID_namayandeh, mablagh,emtiaz FROM  tashih where serial LIKE ?",
						new String[] { "%" + serial + "%" });
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				res = new String[cursor.getCount()][cursor.getColumnCount()];
				do {
					res[i][0] = cursor.getString(0);
					res[i][1] = cursor.getString(1);
					res[i][2] = cursor.getString(2);
					res[i][3] = cursor.getString(3);
					i++;
				} while (cursor.moveToNext());
			}
		}
		cursor.close();
		database.close();
		}
		catch(Exception e){
			res = null;
		}
		return res;
	}

}
