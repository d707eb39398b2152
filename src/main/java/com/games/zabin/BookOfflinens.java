/*
 * A second offline book list that opens BookDatabase with "*" as its second argument and loads
 * rows through loadTableByCode. A search rebuilds a BookOfflineAdapter from the searchByName
 * result, and a null result clears the list. Unlike BookOffline, it sets no context menu and does
 * not check a database file.
 */
package com.games.zabin;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;

public class BookOfflinens
extends Activity
{
	String[][] rows;
	public ListView listView;	
	private BookOfflineAdapter adapter;

	void showProgressAndRun(final int i) {
		// The argument i is not used here. The dialog goes to DismissDialogThread, which is
		// started at once.
		ProgressDialog p = ProgressDialog.show(this, "", "لطفا کمی صبر کنید", true);
		Thread bd = new DismissDialogThread(this, p);
		bd.start();
		
	}
	
	void searchBooks(String searchTerm) {
		BookDatabase db = new BookDatabase(this,"*");
		rows = db.searchByName("book", searchTerm);
		adapter = new BookOfflineAdapter(this, this, rows);
		adapter.setCallback(PageAnimation.CURL);
		if(rows == null){
			listView.setAdapter(null);
		} else {
			listView.setAdapter(adapter);
			listView.setTextFilterEnabled(true);	
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
		this.setContentView(R.layout.list_book_offline);
		BookDatabase db = new BookDatabase(this,"*");
		rows = db.loadTableByCode("book");
		listView = (ListView) findViewById(R.id.listView1);
		adapter = new BookOfflineAdapter(this, this, rows);
		adapter.setCallback(PageAnimation.CURL);
		// A null result shows a toast and leaves the list with no adapter. The click and search
		// listeners are still attached.
		if(rows == null){
			ToastHelper.showSuccessToast(this, " کتابی در سیستم شما یافت نشد ");
			listView.setAdapter(null);
		} else {
			listView.setAdapter(adapter);
			listView.setTextFilterEnabled(true);	
		}
		listView.setOnItemClickListener(new OfflineBookItemClickListener(this));

		final EditText filterEditText = (EditText) findViewById(R.id.etSearch);
		

		  
		// Add Text Change Listener to EditText
		filterEditText.addTextChangedListener(new OfflineBookSearchWatcher(this,filterEditText));

	}
	
}
