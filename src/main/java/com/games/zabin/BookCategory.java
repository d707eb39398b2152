/*
 * Lists book categories and opens the items of a chosen category in AppListPodcasts. onCreate
 * first needs the file db.unf under G.dataDir; if it is missing, the login activity is started.
 * readDatabase copies a fixed set of fields from that file into the static bookTitles list. The
 * second entry, Base64-decoded, becomes userCode, which openDetail encrypts into the next
 * activity's intent. When a connection exists, PageLoadTask runs with this activity. setupList and
 * addBooksToAdapter read the categories and books arrays, which this class never assigns.
 */
package com.games.zabin;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BookCategory extends 
 BasicActivity{
	CategoryAdapter adapter;
	View footerView;
	ProgressBar footerProgress;
	JSONArray categories = null;
	JSONArray books = null;

	/**
	 * Decodes with Base64.DEFAULT and builds the string with the platform default charset. Badly
	 * formed input makes Base64.decode throw IllegalArgumentException.
	 */
	public static String decodeBase64(String coded) {
		byte[] valueDecoded = Base64.decode(coded.getBytes(), Base64.DEFAULT);
		return new String(valueDecoded);
	}

	 private void readDatabase() 
	 {

		    FileInputStream fis = null;
		    ObjectInputStream ois = null;
		    String dbPath =  G.dataDir + "/db.unf";
	        try {
	        	// Reads 16 fields in a fixed order: ints at positions 1, 8 and 13, UTF strings
	        	// everywhere else. Fields 3, 7, 10, 12 and 15 go into bookTitles. A short or
	        	// differently laid-out file ends in an IOException that is only printed, and the
	        	// titles read up to that point stay in the list.
	        	fis = new FileInputStream(dbPath);
	            ois = new ObjectInputStream(fis);
	            @SuppressWarnings("unused")
				int bookId = ois.readInt();
	            @SuppressWarnings("unused")
				String s1 = ois.readUTF();
	            bookTitles.add(ois.readUTF());
	            @SuppressWarnings("unused")
				String s3 = ois.readUTF();
	            @SuppressWarnings("unused")
				String s4 = ois.readUTF();
	            @SuppressWarnings("unused")
	            String s5 = ois.readUTF();
	            bookTitles.add(ois.readUTF());
	            @SuppressWarnings("unused")
				int s6 = ois.readInt();
	            @SuppressWarnings("unused")
	            String s7 = ois.readUTF();
	            bookTitles.add(ois.readUTF());
	            @SuppressWarnings("unused")
	            String s9 = ois.readUTF();
	            bookTitles.add(ois.readUTF());
	            @SuppressWarnings("unused")
	            int s10 = ois.readInt();
	            @SuppressWarnings("unused")
	            String s11= ois.readUTF();
	            bookTitles.add(ois.readUTF());	                      
	            @SuppressWarnings("unused")
	            String s13 = ois.readUTF();

	        } catch (FileNotFoundException e) {
	            e.printStackTrace();
	        } catch (IOException e) {
	            e.printStackTrace();
	        } finally {
	            try {
	                // Closing the ObjectInputStream also closes the FileInputStream underneath it.
	                if (ois != null)
	                    ois.close();
	            } catch (IOException e) {
	                e.printStackTrace();
	            }
	        }
	   }

	/**
	 * Static, so this list is shared by every BookCategory instance and outlives the activity;
	 * onCreate clears it before each read.
	 */
	public static final ArrayList<String> bookTitles = new ArrayList<String>();
	public static String bookName = "";	
	public void setupList(){
		adapter = new CategoryAdapter(this, categories);
		final BookCategory that = this;
		// The footer with the progress bar is added before setAdapter, which older Android
		// versions require for footer views.
		listView = (ListView) findViewById(R.id.lvList);
		footerView = getLayoutInflater().inflate(R.layout.footer_progress, null);
		footerProgress = (ProgressBar) footerView.findViewById(R.id.pbFooterLoading);
		listView.addFooterView(footerView);
		adapter.setAnimation(AnimationMode.CURL);//animation
		listView.setAdapter(adapter);
		loaded = true;
		
		listView.setOnScrollListener(new BookListScrollListener(that));
		listView.setOnItemClickListener(new BookCategoryItemClickListener(that));
		registerForContextMenu(listView);
		
	}
	
	public void openDetail(int position){
		try {
	 
			// position indexes categories directly. An index out of range throws JSONException;
			// the outer catch logs it and no activity starts.
			JSONObject buffer = categories.getJSONObject(position);
			Intent intent = new Intent(this, AppListPodcasts.class);
			intent.putExtra("id_categoria", buffer.getString("IdCategory"));
			// The code_shakhs extra is added before startActivity is called with this intent.
			Crypto cryto=new Crypto();
			// If encryption throws, the error is printed and the intent still starts without that
			// extra.
			try {
				
				intent.putExtra("code_shakhs", cryto.encrypt(userCode,cryto.generateKey("YAaliiii")));
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			startActivity(intent);
			
		} catch (Exception e) {
			Log.e("Error goInfoDetail", e.toString());
		}
		
	}
	int count = 0;
	public void addBooksToAdapter(){
		// Appends each entry of books in order. An entry that fails is logged and skipped, and the
		// loop goes on with the rest.
		for(int i = 0; i < books.length(); i++){
			try {
			adapter.addItem(books.getJSONObject(i));
			} catch(Exception e){
				Log.e("Error list", e.toString());
			}
		}
	}	
	@Override
	public boolean onContextItemSelected(MenuItem item) {

	AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();

	// No item id is handled; every selection is reported as consumed.
	switch (item.getItemId()) {

		default:
		return true;
		}

	}	
	boolean loaded = false;
	boolean hasMore = true;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
	    super.onCreate(savedInstanceState);	  
	    setContentView(R.layout.modir);
	    Bundle bundle = getIntent().getExtras();
		// category comes from the noe extra, or is null when the intent has no extras.
		category = bundle != null?bundle.getString("noe"):null;
	    File db1 = new File(G.dataDir + "/db.unf");
		if (db1.exists()) {
			// Cleared first so that entries from an earlier read cannot shift the index used
			// below.
			bookTitles.clear();
			readDatabase();
			// Needs at least two entries in bookTitles; if readDatabase stopped early userCode
			// stays unset.
			if (bookTitles.size() > 1)
				userCode=decodeBase64(bookTitles.get(1));			
			
			
		} else {
	    	// finish() does not end onCreate; execution continues into the connection check below.
	    	Intent i = new Intent(this,login.class);
	        startActivity(i);	
	        finish();	
		}
	    
	    // When online, PageLoadTask runs with this activity and an empty argument array. When
	    // offline, a toast is shown and the activity closes.
	    if(checkConnection()) {
			PageLoadTask j = new PageLoadTask(this);
			j.execute(new String[0]);
		} else {
			ToastHelper.showSuccessToast(getApplicationContext()," به اینترنت متصل نیستید "); 
			finish();
		}
	    
		}
	
	@Override
		public void onCreateContextMenu(ContextMenu menu, View v,ContextMenu.ContextMenuInfo menu_Info) {
	    
	    	// Only reads the pressed position; this method adds no menu items.
	    	AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menu_Info;
	    	super.onCreateContextMenu(menu, v, menu_Info);
	    	@SuppressWarnings("unused")
	    	long  pos = info.position;
	    	
		}
		
	LoadingDialog dataHolder;
	ListView listView;
	
	private int offset = 0;

	String category;
	String userCode;
	String placeholder = "----";
}
