/*
 * Shows the books kept in a local database file and lets the user search and delete them. onCreate
 * makes sure a file named databases exists in G.dataDir: it copies the file from the app assets
 * when missing and deletes it when it is under 5 KB. It then loads the book table through
 * BookDatabase into the rows matrix that BookAdapter displays. A long press offers a delete, and
 * its confirmation passes rows and the position to BookDeleteClickListener. loadBooks and
 * searchBooks hand the storageDir field to BookDatabase, and that field is only set to a real path
 * in onCreate.
 */
package com.games.zabin;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BookOffline extends Activity
{

	BookDatabase db;
	String[][] rows;
	String storageDir = "";
	public ListView listView;
	private BookAdapter adapter;

	final void loadBooks()
	{

		db = new BookDatabase(this, storageDir);
		Cursor c = db.getBooks();
		rows = null;
		// moveToFirst is false for an empty result. rows then stays null, and the list is cleared
		// below.
		if(c != null && c.moveToFirst()){
			int num_rows = c.getCount();
			int num_cols = c.getColumnCount();
			rows = new String[num_rows][num_cols];
			do
			{
				// Cursor columns 1 to 6 go into slots 0 to 5 and column 0 is skipped, so the
				// cursor needs at least seven columns. Each row array is sized by the cursor's
				// column count.
				rows[c.getPosition()][0] = c.getString(1);
				rows[c.getPosition()][1] = c.getString(2);
				rows[c.getPosition()][2] = c.getString(3);
				rows[c.getPosition()][3] = c.getString(4);
				rows[c.getPosition()][4] = c.getString(5);
				rows[c.getPosition()][5] = c.getString(6);
			} while(c.moveToNext());
		}
		c.close();
		adapter = new BookAdapter(this, this, rows);
		adapter.setListener(PageEffect.CURL);
		if(rows == null){
			listView.setAdapter(null);
		} else {
			listView.setAdapter(adapter);
		}
	}

	void showProgressAndRun(final int i) {
		// The indeterminate dialog is passed to OpenSeasonThread together with i, and the thread
		// is started straight away.
		ProgressDialog progress = new ProgressDialog(this, R.style.AlertDialogCustom);
		progress.setIndeterminate(true);
		progress.setMessage("لطفا کمی صبر کنید");
		progress.show();

		Thread bd = new OpenSeasonThread(this, i, progress);
		bd.start();

	}


	void searchBooks(String searchTerm) {
		BookDatabase db = new BookDatabase(this, storageDir);
		// Every search builds a new adapter. A null result empties the list and shows a short
		// toast.
		rows = db.searchByName("book", searchTerm);
		this.adapter = new BookAdapter(this, this, rows);
		adapter.setListener(PageEffect.CURL);
		if(rows == null){
			listView.setAdapter(null);
			Toast.makeText(getApplicationContext(), "حذف نشد" , Toast.LENGTH_SHORT).show();
		} else {
			listView.setAdapter(adapter);
			listView.setTextFilterEnabled(true);
		}
	}



	public void copyStream(InputStream is, OutputStream os)  
			throws IOException  
	{  
		byte[] buffer = new byte[1024];  
		int length = 0;  
		// Copies in 1 KB chunks until read reports no more data, then closes both streams, so
		// callers must not reuse them.
		while ((length = is.read(buffer)) > 0)  
		{  
			os.write(buffer, 0, length);  
		}  
		is.close();  
		os.close();  
	}
	public void confirmDelete(String bookName, String[][] data, int pos) {


		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		// set title
		alertDialogBuilder.setTitle("حذف \""+bookName+"\"?");

		// Replaces the db field on each call. The deletion itself is left to
		// BookDeleteClickListener, which gets the data array and the pressed position.
		db = new BookDatabase(this, storageDir);

		// set dialog message
		alertDialogBuilder
		.setMessage("آیا مطمئنید که میخواهید حذف کنید؟")
		.setPositiveButton("حذف",new BookDeleteClickListener(this,data,pos))
		.setNegativeButton("انصراف",new OfflineDialogClickListener(this));
		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		final AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		switch (item.getItemId()) {
		// Id 1 is the only item added in onCreateContextMenu. A blank name is passed, so the
		// dialog title shows no book name.
		case 1:
			confirmDelete(" ",rows ,info.position);

			break;		


		}
		return true;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
		this.setContentView(R.layout.list_book_offline);


		File databasesFIle = new File(G.dataDir+"/databases");
		// This local storageDir has no trailing slash and is used only for the asset copy; the
		// field of the same name is set further down.
		String storageDir = G.dataDir+"";
		if(!databasesFIle.exists())
		{
			try {

				InputStream is = this.getBaseContext().getAssets().open("databases");

				// The asset is copied only when no file exists yet. A failed copy is just printed,
				// and the checks below run on whatever file remains.
				FileOutputStream fop = new FileOutputStream(storageDir+"/"+"databases");
				copyStream(is, fop);

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			// Size is counted in whole kilobytes by integer division. For example, 5119 bytes
			// gives 4, so the file is deleted, while 5120 bytes gives 5 and the file is kept.
			long fileSizeInKB = databasesFIle.length() / 1024; 
			int file = Integer.parseInt(String.valueOf(fileSizeInKB));		
			if (file<5) {
				Toast.makeText(getApplicationContext(), "فایل بانک دستکاری شده است. برنامه را دوباره  اجرا کنید", Toast.LENGTH_LONG).show();
				databasesFIle.delete();
			}
		}
		this.storageDir = G.dataDir+"/";
		// Hides a static progress bar held by Indexs; it must not be null at this point.
		Indexs.progressBar.setVisibility(View.GONE);
		listView = (ListView) findViewById(R.id.listView1);
		File baseDir=new File(G.dataDir+"/"+"databases");
		if (baseDir.exists()) {
			// The same 5 KB check runs again, and this time it also covers a file that was just
			// copied from assets.
			long fileSizeInKB = baseDir.length() / 1024; 
			int file = Integer.parseInt(String.valueOf(fileSizeInKB));
			if (file<5) {
				ToastHelper.showSuccessToast(this, "فایل بانک را حذف کرده اید برنامه را دوباره  اجرا کنید");
				baseDir.delete();

			} else {
				rows = new BookDatabase(this, this.storageDir).loadTable("book");
				adapter = new BookAdapter(this, this, rows);
				adapter.setListener(PageEffect.CURL);
				if(rows == null){
					ToastHelper.showSuccessToast(this, " کتابی در سیستم شما یافت نشد ");
					// With no books found, BookCategory is opened instead and this activity
					// closes.
					startActivity(new Intent(this, BookCategory.class));
					finish();
				} else {
					listView.setAdapter(adapter);
					listView.setTextFilterEnabled(true);
				}

				
			}
		} else {
			// Without a database file the list stays empty, but the listeners below are still
			// attached.
			ToastHelper.showSuccessToast(getApplicationContext(), " هنوز کتابی دریافت نکردید ");
			
		}		
		listView.setOnItemClickListener(new BookOfflineItemListener(this));
		registerForContextMenu(listView);

		final EditText filterEditText = (EditText) findViewById(R.id.etSearch);



		// Add Text Change Listener to EditText
		filterEditText.addTextChangedListener(new BookSearchWatcher(this,filterEditText));

	}
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
		super.onCreateContextMenu(menu, v, menuInfo);
		long  pos = info.position;
		// Adds one item with group 0, id 1 and order 0; the id must match the case in
		// onContextItemSelected.
		menu.add(0, 1, 0, "حذف این کتاب");


	}


}
