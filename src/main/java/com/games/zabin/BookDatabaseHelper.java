/*
 * Reads and updates an existing SQLite book database file at a caller-given path, without creating
 * or migrating it, since onCreate and onUpgrade do nothing. Two access styles share that path.
 * Several methods use the shared database field, so openDatabase must run before them and close
 * after. The methods that return arrays or a group count open their own connection, copy every row
 * into a String[][], close it, and return null (or 0) on no rows or any exception. Favorite state
 * is read and written per Seasone and Name pair, either in a Fav table or in a Fav column.
 */
package com.games.zabin;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

public class BookDatabaseHelper extends SQLiteOpenHelper  {

	/**
	 * The constructor always assigns this field, so this default path is never used by a query.
	 */
	public String databaseDirectory = Environment.getExternalStorageDirectory()
			.toString() + "/gab/BookShop/";

	private final Context context;
	public String databaseName;
	public SQLiteDatabase database;

	public BookDatabaseHelper(Context context, String dbDirectory, String dbName) {

		// Directory and file name are joined with no separator, so dbDirectory must end with one,
		// e.g. "/sdcard/x/" + "books.db".
		super(context, dbDirectory + dbName, null, 1);
		this.context = context;

		databaseName = dbName;
		databaseDirectory = dbDirectory;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * Requires openDatabase. The lookup runs against table, but the insert and delete always
	 * target Fav, so results alternate only when table is Fav. Returns 1 after inserting and 2
	 * after deleting. favoriteState returns the same codes for the same lookup.
	 */
	public int toggleFavorite(String table, String season, String name,
							  String matn, String page1, String page2, String tag,
							  String idPodcast, int fav) {
		String query = "select * from " + table + " where Seasone=? and Name=?";
		Cursor cursor = database.rawQuery(query, new String[] {
				String.valueOf(season), String.valueOf(name) });
		int count = cursor.getCount();
		int favState;
		if (count == 0) {
			String query2 = "insert into Fav (Name,page1,page2,Seasone,Matn,tag,idpodcast,fav) values(?,?,?,?,?,?,?,?)";
			database.execSQL(query2, new Object[] {
					String.valueOf(name),
					String.valueOf(page1),
					String.valueOf(page2),
					String.valueOf(season),
					String.valueOf(matn),
					String.valueOf(tag),
					String.valueOf(idPodcast),
					String.valueOf(fav) });
			favState = 1;
		} else {
			String query2 = "delete from Fav where Seasone=? and Name=?";
			database.execSQL(query2, new Object[] {
					String.valueOf(season), String.valueOf(name) });
			favState = 2;
		}
		return favState;
	}

	public Integer countBooksInSeason(String table, String season) {
		// Grouping by Name leaves one row per distinct name, so the count is the number of books
		// in the season. Example: five rows naming two books gives 2.
		String query = "select * from " + table + " where Seasone=? group by Name";
		Cursor cursor = database.rawQuery(query, new String[] { String.valueOf(season) });
		int count = cursor.getCount();
		return count;
	}

	public String getPageData(String table, String season, String name,
			String page) {

		String query = "select * from " + table
				+ " where Seasone=? and Name=? and Page=?";
		Cursor cursor = database.rawQuery(query, new String[] {
				String.valueOf(season), String.valueOf(name),
				String.valueOf(page) });

		String result = "";
		cursor.moveToFirst();
		// Joins columns 2, 6, 7, 9, 11, 1, 4 and 13, in that order, with "%" between them, so the
		// table needs at least 14 columns. A "%" inside a value would shift every later field for
		// a caller that splits on it. If no row matches, moveToFirst returns false and getString
		// throws.
		result = cursor.getString(2) + "%" + cursor.getString(6) + "%"
				+ cursor.getString(7) + "%" + cursor.getString(9) + "%"
				+ cursor.getString(11) + "%" + cursor.getString(1) + "%"
				+ cursor.getString(4) + "%" + cursor.getString(13);
		return result;
	}

	public void openDatabase() {

		// Opens without a create flag, so the file must already exist. Sets the field used by
		// close and by every query that does not open its own connection.
		database = SQLiteDatabase.openDatabase(databaseDirectory + databaseName,
				null, SQLiteDatabase.OPEN_READWRITE);

	}

	public String[][] getBookList(String table) {

		String[][] data = null;

		try {
			SQLiteDatabase db = SQLiteDatabase.openDatabase(databaseDirectory
					+ databaseName, null, SQLiteDatabase.OPEN_READWRITE);

			// Grouping by Name gives one row per book, newest ID first. SQLite fills the
			// non-grouped columns from one row of each group. The seven selected columns set the
			// array width.
			Cursor cursor = db.rawQuery("select name,matn,seasone,page1,page2,tag,fav" +
					" from " + table + " group by Name order by ID Desc", null);
			// Returns null, not an empty array, when there are no rows.
			if (cursor == null || !cursor.moveToFirst()){
				data = null;
			}
            else {
                int index=0;
                data = new String[cursor.getCount()][cursor.getColumnCount()];

                do {
					data[index][0] = cursor.getString(0);
					data[index][1] = cursor.getString(1);
					data[index][2] = cursor.getString(2);
					data[index][3] = cursor.getString(3);
					data[index][4] = cursor.getString(4);
					data[index][5] = cursor.getString(5);

					// A null fav becomes "0" here, while searchBooks passes null through.
					if(cursor.getString(6)==null)
                    {
                        data[index][6] ="0";

                    }
                    else
                    {
                        data[index][6] =cursor.getString(6);
                    }

                    index++;
				} while (cursor.moveToNext());
			}
			cursor.close();
			db.close();
		} catch (Exception e) {
			data = null;
		}

		return data;
	}

	public String[][] searchBooks(String table, String word1, String word2) {
		String[][] data = null;
		try {
			SQLiteDatabase db = SQLiteDatabase.openDatabase(databaseDirectory
					+ databaseName, null, SQLiteDatabase.OPEN_READWRITE);
			// Each word is matched as a substring of both tag and name. The four placeholders are
			// bound as word1, word1, word2, word2. Example: "sea" matches the name "Seashore".
			// There is no grouping, so a book with several matching rows appears several times.
			String query = "select name,matn,seasone,page1,page2,tag,fav from "+ table
					+ " where tag LIKE '%' || ? || '%' or name LIKE '%' || ? || '%'"
					+ " or tag LIKE '%' || ? || '%' or name LIKE '%' || ? || '%'"
					+ " order by ID Desc";

			Cursor cursor = db.rawQuery(query, new String[] {
					String.valueOf(word1), String.valueOf(word1),
					String.valueOf(word2), String.valueOf(word2) });

			if (cursor == null || !cursor.moveToFirst()) {
				data = null;
			} else {
				int index=0;
				data = new String[cursor.getCount()][cursor.getColumnCount()];
				do {
					data[index][0] = cursor.getString(0);
					data[index][1] = cursor.getString(1);
					data[index][2] = cursor.getString(2);
					data[index][3] = cursor.getString(3);
					data[index][4] = cursor.getString(4);
					data[index][5] = cursor.getString(5);
					data[index][6] = cursor.getString(6);
					index++;
				} while (cursor.moveToNext());
			}
			cursor.close();
			db.close();
		} catch (Exception e) {
			data = null;
		}
		return data;
	}

	public Integer countSeasons(String table) {
		// Counts distinct tartibseasone values.
		String query = "select * from " + table + " group by tartibseasone";
		Cursor cursor = database.rawQuery(query, null);
		int count = cursor.getCount();
		return count;
	}

	public String getPageByOrder(String table, String season, String name,
			String order) {
		// Ignores season and name. Picks the single row with the smallest tartibseasone not below
		// order. Example: with values 1, 4 and 7, order "3" selects the row with 4. The returned
		// string has the same layout as getPageData and throws the same way when nothing matches.
		String query = "select * from " + table
				+ " where  tartibseasone>=?"
				+ " order by tartibseasone LIMIT 1";

		Cursor cursor = database.rawQuery(query, new String[] {
				String.valueOf(order) });

		String result = "";
		cursor.moveToFirst();
		result = cursor.getString(2) + "%" + cursor.getString(6) + "%"
				+ cursor.getString(7) + "%" + cursor.getString(9) + "%"
				+ cursor.getString(11) + "%" + cursor.getString(1) + "%"
				+ cursor.getString(4) + "%" + cursor.getString(13);
		return result;
	}

	public String[][] getBookSummaries(String table, String season) {

		String[][] data = null;

		try {
			SQLiteDatabase db = SQLiteDatabase.openDatabase(databaseDirectory
					+ databaseName, null, SQLiteDatabase.OPEN_READWRITE);

			String query = "";
			// count(name) is the number of rows for each book in the season. With MIN present,
			// SQLite takes the bare name and Fav columns from the row that holds the minimum
			// tartibseasone.
			query = "select count(name),name,Fav,MIN(tartibseasone) from " + table
					+ " where Seasone=? group by Name";

			Cursor cursor = db.rawQuery(query, new String[] { String.valueOf(season) });

			if (cursor == null || !cursor.moveToFirst())
				data = null;
			else {
				int index=0;
				data = new String[cursor.getCount()][cursor.getColumnCount()];
				do {
					data[index][0] = cursor.getString(0);
					data[index][1] = cursor.getString(1);
					data[index][2] = cursor.getString(2);
					data[index][3] = cursor.getString(3);
					index++;
				} while (cursor.moveToNext());
			}
			cursor.close();
			db.close();
		} catch (Exception e) {
			data = null;
		}
		return data;
	}

	public String[][] searchSeasons(String table, String word1, String word2) {

		String[][] data = null;

		try {
			SQLiteDatabase db = SQLiteDatabase.openDatabase(databaseDirectory
					+ databaseName, null, SQLiteDatabase.OPEN_READWRITE);

			String query = "";
			// Returns one row per Seasone whose group matched a name containing either word,
			// ordered by id.
			query = "select * from " + table
					+ " where name LIKE '%' || ? || '%' or name LIKE '%' || ? || '%'"
					+ "  group by Seasone order by id";

			Cursor cursor = db.rawQuery(query, new String[] {
					String.valueOf(word1), String.valueOf(word2) });

			if (cursor == null || !cursor.moveToFirst())
				data = null;
			else {
				int index=0;
				// The rows are as wide as the whole table, but only entries 0 and 1 (columns 4 and
				// 10) are filled. The rest stay null.
				data = new String[cursor.getCount()][cursor.getColumnCount()];
				do {
					data[index][0] = cursor.getString(4);
					data[index][1] = cursor.getString(10);
					index++;
				} while (cursor.moveToNext());
			}
			cursor.close();
			db.close();
		} catch (Exception e) {
			data = null;
		}
		return data;
	}

	public void toggleFavoriteFlag(String table, String season, String name) {
		// Fav 0 becomes '1', and any other value, including null, becomes '0'. Every row of that
		// season and name is flipped.
		String query = "UPDATE " + table
				+ " SET Fav=CASE WHEN Fav=0 THEN '1' ELSE '0' END where Seasone=? and Name=?";

		database.execSQL(query, new Object[] {
				String.valueOf(season), String.valueOf(name) });
	}

	public void setFavorite(String table, String season, String name, String fav)
	{
		// Writes fav unchanged to every row matching season and name. Requires openDatabase.
		ContentValues values = new ContentValues();
		values.put("Fav", fav);

		database.update(table, values, "Seasone=? and Name=?",
				new String[] { String.valueOf(season), String.valueOf(name) });


	}

	public String[][] getGroupedRows(String table, String column) {

		String[][] data = null;

		try {
			SQLiteDatabase db = SQLiteDatabase.openDatabase(databaseDirectory
					+ databaseName, null, SQLiteDatabase.OPEN_READWRITE);

			String query = "";
			// column is concatenated into the SQL, so it must name an existing column. Otherwise
			// the query throws and null is returned.
			query = "select * from " + table
					+ " group by " + column + " order by id";

			Cursor cursor = db.rawQuery(query, null);

			if (cursor == null || !cursor.moveToFirst())
				data = null;
			else {
				int index=0;
				data = new String[cursor.getCount()][cursor.getColumnCount()];
				do {
					data[index][0] = cursor.getString(4);
					data[index][1] = cursor.getString(10);
					index++;
				} while (cursor.moveToNext());
			}
			cursor.close();
			db.close();
		} catch (Exception e) {
			data = null;
		}
		return data;
	}


	@Override
	public void close() {
		// Closes only the shared field, which stays null until openDatabase runs.
		database.close();
	}

	public int countGroups(String table, String column) {

		int groupCount = 0;

		try {
			SQLiteDatabase db = SQLiteDatabase.openDatabase(databaseDirectory
					+ databaseName, null, SQLiteDatabase.OPEN_READWRITE);

			String query = "";
			query = "select * from " + table + " group by " + column;

			Cursor cursor = db.rawQuery(query, null);

			// Returns 0 for both an empty result and any failure, so the two cases look the same
			// to callers.
			if (cursor == null || !cursor.moveToFirst())
				groupCount = 0;
			else {
				groupCount = cursor.getCount();
			}
			cursor.close();
			db.close();
		} catch (Exception e) {
			groupCount = 0;
		}
		return groupCount;
	}

	public int favoriteState(String table, String season, String name) {
		// Requires openDatabase. Returns 1 when no row matches and 2 when one does.
		String query = "select * from " + table + " where Seasone=? and Name=?";
		Cursor cursor = database.rawQuery(query, new String[] {
				String.valueOf(season), String.valueOf(name) });
		int count = cursor.getCount();
		int favState;
		if (count == 0) {
			favState = 1;
		} else {
			favState = 2;
		}
		return favState;
	}
}
