/*
 * Lists the rows that getRecentRows("information") returns from the database under G.dataDir, or
 * shows a toast when it returns null.
 */
package com.games.zabin;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

public class ettelaeeye extends Activity {
	private EttelaeeAdapter infoAdapter;
	String[][] infoRows;
	private DatabaseHelper database;
	int pageIndex = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ettelaeeye);
		database = new DatabaseHelper(getApplicationContext(), G.dataDir + "/");
		// Called before getRecentRows so the database is prepared before the first read.
		database.ensureDatabase();
		infoRows = database.getRecentRows("information");
		ListView listView = (ListView) findViewById(R.id.listView1);
		infoAdapter = new EttelaeeAdapter(this, this, infoRows);
		infoAdapter.setEffect(AnimationEffect2.CURL);
		// With null rows the adapter is never attached, but the item click listener is still set
		// on the list.
		if (infoRows == null) {
			ToastHelper.showSuccessToast(this, " اطلاعیه ای وجود ندارد ");

		} else
			listView.setAdapter(infoAdapter);
		listView.setOnItemClickListener(new EttelaeeItemClickListener(this));
	}
}
