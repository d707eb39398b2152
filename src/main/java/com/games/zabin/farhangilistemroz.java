/*
 * Opens a paged list only for a signed-in user. onCreate reads db.unf into dbEntries,
 * Base64-decodes entry 1 into codeShakhs and, when checkConnection passes, starts
 * FarhangiListLoadTask with this activity. A missing or short record sends the user to login, and
 * no connection shows a toast and closes the screen. populateItems builds a QuizAdapter over
 * items, and appendItems feeds moreItems into that same adapter, so populateItems must run first.
 */
package com.games.zabin;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;

import org.json.JSONArray;

/**
 * The user's answers to today's cultural questions, from soalfarhangilistemroz.aspx, ten rows a
 * page (FarhangiListLoadTask).
 */
public class farhangilistemroz extends BasicActivity {
	JSONArray items = null;
	JSONArray moreItems = null;
	ListView listView;
	QuizAdapter adapter;
	ProgressBar footerMarker;
	View footerView;
	LoadingDialog loadingDialog;
	int offset = 0;
	boolean isAppendMode = false;
	boolean hasMore = true;
	String category;
	String codeShakhs;
	/**
	 * Static, so instances of this activity share one list; onCreate clears it before each read so
	 * that values never pile up across launches.
	 */
	public static final ArrayList<String> dbEntries = new ArrayList<String>();

	public static String decodeBase64(String s) {
		return new String(Base64.decode(s.getBytes(), Base64.DEFAULT));
	}

	// Reads the stored login record in its fixed order; index 1 is the user code.
	private void readDatabase() {
		ObjectInputStream input = null;
		try {
			// Values are read as primitive data in the order they were written. The first read
			// that fails ends the method and keeps only the strings already added.
			input = new ObjectInputStream(new FileInputStream(G.dataDir + "/db.unf"));
			// Five strings are kept, as indexes 0 to 4; the other values are read only to skip
			// past them.
			input.readInt();
			input.readUTF();
			dbEntries.add(input.readUTF());
			input.readUTF();
			input.readUTF();
			input.readUTF();
			dbEntries.add(input.readUTF());
			input.readInt();
			input.readUTF();
			dbEntries.add(input.readUTF());
			input.readUTF();
			dbEntries.add(input.readUTF());
			input.readInt();
			input.readUTF();
			dbEntries.add(input.readUTF());
			input.readUTF();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (input != null)
					input.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.farhangilist);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			category = extras.getString("noe");
		}
		if (new File(G.dataDir + "/db.unf").exists()) {
			dbEntries.clear();
			readDatabase();
			// With fewer than two entries read, index 1 does not exist, so this check sends the
			// user to login instead of reading it.
			if (dbEntries.size() > 1) {
				codeShakhs = decodeBase64(dbEntries.get(1));
			} else {
				startActivity(new Intent(this, login.class));
				finish();
				return;
			}
		} else {
			startActivity(new Intent(this, login.class));
			finish();
			return;
		}
		if (checkConnection()) {
			new FarhangiListLoadTask(this).execute();
		} else {
			ToastHelper.showSuccessToast(getApplicationContext(), " به اینترنت متصل نیستید ");
			finish();
		}
	}

	/**
	 * First page: builds the list, its loading footer and its listeners.
	 */
	public void populateItems() {
		listView = (ListView) findViewById(R.id.lvList);
		adapter = new QuizAdapter(this, items);
		footerView = getLayoutInflater().inflate(R.layout.footer_progress, null);
		footerMarker = (ProgressBar) footerView.findViewById(R.id.pbFooterLoading);
		// The footer is added before setAdapter because, on platform versions before API 19, a
		// ListView rejects footers added after its adapter is set.
		listView.addFooterView(footerView);
		adapter.setListener(TransitionEffect.CURL);
		listView.setAdapter(adapter);
		isAppendMode = true;
		listView.setOnScrollListener(new FarhangiListScrollListener(this));
		listView.setOnItemClickListener(new FarhangiListItemClickListener(this));
	}

	/**
	 * Later pages are added under the rows already shown.
	 */
	public void appendItems() {
		// A row that fails to convert is logged and skipped, so the rest of the page is still
		// added; moreItems must not be null here.
		for (int i = 0; i < moreItems.length(); i++) {
			try {
				adapter.addItem(moreItems.getJSONObject(i));
			} catch (Exception e) {
				Log.e("Error list", e.toString());
			}
		}
	}

	// The rows are for reading only.
	public void openItem(int position) {
	}
}
