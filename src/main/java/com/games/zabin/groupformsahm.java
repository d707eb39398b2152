/*
 * Activity that lists group purchase items in a paged ListView and lets the user register one
 * through a long-press menu. onCreate reads the stored user code from db.unf under G.dataDir into
 * the static records list, opens login when the file or that value is missing, and then starts
 * LoadBargesTask. initViews sets up the adapter, the footer, endless scrolling and the click
 * handlers. firstPage backs the adapter and openDetail, and addItemsToAdapter appends nextPage.
 * startPurchase submits the form and polls for the result on a one-second timer.
 */
package com.games.zabin;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONObject;

public class groupformsahm extends BasicActivity {
	/**
	 * records is static, so onCreate clears it before reloading. Otherwise a reopened activity
	 * would append a second set of values.
	 */
	public static final ArrayList<String> records = new ArrayList<String>();
	public static String lastResponse = "";
	LoadingDialog loadingDialog;
	String userCode;
	/**
	 * firstPage feeds the adapter and openDetail lookups, and nextPage holds the most recent page
	 * that addItemsToAdapter appends.
	 */
	JSONArray firstPage = null, nextPage = null;
	int offset = 0;
	boolean loadingNext = false;
	boolean hasMore = true;
	String noe;
	int pageIndex = 0;
	ListView listView;
	View footerView;
	ProgressBar footerProgress;
	GroupPurchaseAdapter adapter;
	String placeholder = "----";

	/**
	 * The bytes are turned into a String with the platform default charset.
	 */
	public static String decodeBase64(String data) {
		// For example, "MTIz" decodes to "123".
		return new String(Base64.decode(data.getBytes(), Base64.DEFAULT));
	}

	final void startPurchase(String code_shakhs, String sh_bargeMahsul,
			String nameMahsul, String Punit, String sahm) {
		// The task sends the form while ProgressTimerTask5 runs every 1000 ms, starting after 1
		// ms. It is given the dialog and the timer so it can close both.
		new GroupFormSubmitTask(ApiEndpoints.groupFormSabtUrl, code_shakhs,
				sh_bargeMahsul, nameMahsul, Punit, sahm).execute();
		final ProgressDialog progressDialog = new ProgressDialog(this);
		progressDialog
				.setMessage(ArabicTextShaper.shape("لطفا صبر کنید"));
		progressDialog.show();
		Timer timer = new Timer();
		timer.scheduleAtFixedRate(new ProgressTimerTask5(this, progressDialog,
				timer, code_shakhs, sh_bargeMahsul, nameMahsul, Punit, sahm),
				1L, 1000L);
	}

	final void refreshAdapter() {
		this.adapter.notifyDataSetChanged();
		// A fresh adapter built from firstPage is attached, so the list redraws from firstPage's
		// current contents.
		this.adapter = new GroupPurchaseAdapter(this, this.firstPage);
		this.listView.setAdapter(this.adapter);
	}

	private void loadRecordsFromFile() {
		ObjectInputStream input = null;
		try {
			input = new ObjectInputStream(new FileInputStream(G.dataDir + "/db.unf"));

			// Reads must follow the exact order in which the file was written. Only the 3rd, 7th,
			// 10th, 12th and 15th values are kept. The 7th value becomes records.get(1), which
			// onCreate decodes as the user code. A short or unreadable file stops the reads early
			// and leaves only the values read so far, which is why onCreate checks records.size()
			// > 1.
			input.readInt();
			input.readUTF();
			records.add(input.readUTF());
			input.readUTF();
			input.readUTF();
			input.readUTF();
			records.add(input.readUTF());
			input.readInt();
			input.readUTF();
			records.add(input.readUTF());
			input.readUTF();
			records.add(input.readUTF());
			input.readInt();
			input.readUTF();
			records.add(input.readUTF());
			input.readUTF();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (input != null) {
					input.close();
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
	}

	public void initViews() {
		this.listView = ((ListView) findViewById(R.id.lvList));
		this.adapter = new GroupPurchaseAdapter(this, this.firstPage);
		this.footerView = getLayoutInflater().inflate(R.layout.footer_progress,
				null);
		this.footerProgress = ((ProgressBar) this.footerView
				.findViewById(R.id.pbFooterLoading));
		// The footer is added before setAdapter, because ListView on older Android versions
		// requires footers to be added first.
		this.listView.addFooterView(this.footerView);
		this.adapter.setTransition(GroupTransitionEffect.CURL);
		this.listView.setAdapter(this.adapter);
		this.loadingNext = true;
		this.listView.setOnScrollListener(new EndlessScrollListener(this));
		this.listView.setOnItemClickListener(new ItemClickListener4(this));
		// This enables the long-press menu that onCreateContextMenu builds.
		registerForContextMenu(this.listView);
	}

	public void openDetail(int index) {
		try {
			// index is a position in firstPage. An out-of-range index throws, and the catch below
			// only logs it.
			JSONObject detail = this.firstPage.getJSONObject(index);
			Intent detailIntent = new Intent(this, Opera.class);
			String sh_barge = detail.getString("sh_barge");
			detailIntent.putExtra("address", "kisahmgerefte.aspx");
			// The detail page gets a query such as noe=5&sh=42, built from this activity's noe and
			// the item's sh_barge.
			detailIntent.putExtra("ezafeh", "noe=" + this.noe + "&sh="
					+ sh_barge);
			new Crypto();
			try {
				// If encryption fails, the detail activity still starts, but without a code_shakhs
				// extra.
				detailIntent.putExtra("code_shakhs", Crypto.encrypt(
						this.userCode,
						Crypto.generateKey("KEY_HERE")));
			} catch (Exception e) {
				e.printStackTrace();
			}

			startActivity(detailIntent);
		} catch (Exception e) {
			Log.e("Error goInfoDetail", e.toString());
		}
	}

	public void showCodeDialog(String userCode,
			GroupPurchaseAdapter adapter2, int adapterPosition) {
		int Sal = new Random().nextInt(799935) + 65;

		LayoutInflater li = LayoutInflater.from(this);
		View promptsView = li.inflate(R.layout.sahm, null);

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		alertDialogBuilder.setView(promptsView);

		final EditText userInput = (EditText) promptsView
				.findViewById(R.id.editTextDialogUserInput);

		// Because the dialog is not cancelable, it closes only through its buttons. The positive
		// button receives the EditText and the list position.
		alertDialogBuilder.setCancelable(false)
				.setPositiveButton("ثبت", new QuantityDialogListener(this,
						userInput, adapterPosition))
				.setNegativeButton("لغو", new DialogCancelListener(this));

		AlertDialog alertDialog = alertDialogBuilder.create();

		alertDialog.show();
	}

	public void addItemsToAdapter() {
		// Items are added one at a time, so a bad entry is logged and skipped while the rest are
		// still added.
		for (int i = 0; i < this.nextPage.length(); i++)
			try {
				JSONObject item = this.nextPage.getJSONObject(i);
				this.adapter.addItem(item);
			} catch (Exception e) {
				Log.e("Error list", e.toString());
			}
	}

	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item
				.getMenuInfo();
		// Item id 1 is the single entry that onCreateContextMenu adds.
		switch (item.getItemId()) {
		case 1:
			showCodeDialog(" ", this.adapter, info.position);
			break;
		default:
			break;
		}
		return true;
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.groupform);
		Bundle in = getIntent().getExtras();
		if (in != null) {
			this.noe = in.getString("noe");
		}

		// The user code is taken only when the file exists and holds at least two kept values.
		// Otherwise the login screen opens and this activity finishes.
		if (new File(G.dataDir + "/db.unf").exists()) {
			records.clear();
			loadRecordsFromFile();
			if (records.size() > 1) {
				userCode = decodeBase64(records.get(1));
			} else {
				startActivity(new Intent(this, login.class));
				finish();
			}
		} else {
			startActivity(new Intent(this, login.class));
			finish();
		}

		if (checkConnection()) {
			new LoadBargesTask(this)
					.execute(new String[0]);
		} else {
			ToastHelper.showSuccessToast(getApplicationContext(),
					" به اینترنت متصل نیستید ");
			finish();
		}
	}

	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
		super.onCreateContextMenu(menu, v, menuInfo);
		long longPress = info.position;
		// The item uses group 0, id 1 and order 0. The id matches case 1 in onContextItemSelected.
		menu.add(0, 1, 0, "ثبت این فرم برای خودم ");
	}
}
