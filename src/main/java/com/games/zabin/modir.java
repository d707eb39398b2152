/*
 * Shows a paged list of archived forms for the person whose data is stored in a local file, and
 * lets the user open or delete an entry. onCreate reads that file into the static formValues list,
 * takes personCode from its second entry, then starts LoadMoreTask when a connection is available.
 * initViews wires the list, footer spinner, scroll, click and context-menu listeners to this
 * activity. Choosing the single context-menu item leads to confirmDelete, whose confirm listener
 * gets the row index and a random code. submitRequest starts the delete task and a once-per-second
 * poll that shares the progress dialog and timer.
 */
package com.games.zabin;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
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
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class modir  extends BasicActivity {
String formType;
JSONArray items = null;
JSONArray extraItems = null;
ListView listView;
ProgressBar footerProgress;
int page = 0;
boolean loaded = false;
boolean canLoadMore = true;
int retryCount = 0;
Button deleteButton;
String personCode;
ArchiveAdapter adapter;
View footerView;
static String message = "";
String placeholder = "----";
LoadingDialog dataStore;
/**
 * Static, so it outlives one activity instance and is shared by all of them; onCreate clears it
 * before each file read so values are not appended twice.
 */
public static final ArrayList formValues = new ArrayList();
public static String lastValue = "";

public static String decodeBase64(String base64) {
	byte[] b = Base64.decode(base64.getBytes(), Base64.DEFAULT);
	// new String(b) decodes with the platform default charset.
	return new String(b);
}



void submitRequest(String WDRVersion, String fileAddress,
		String formCode, String formId) {
	// The request is started before the dialog is shown, so the task runs while the dialog comes
	// up.
	String address = ApiEndpoints.modirDeleteUrl;
	new ModirSubmitTask(address, WDRVersion, fileAddress,
			formCode, formId).execute();
	final ProgressDialog progress = new ProgressDialog(this);
	progress.setMessage(ArabicTextShaper.shape("لطفا صبر کنید"));
	progress.show();
	final Timer t = new Timer();
	// The poll task gets the dialog and timer together with the request fields, so one object
	// holds everything needed to end the wait.
	TimerTask tt = new PollTask2(this, progress, t, WDRVersion,
			fileAddress, formCode, formId);

	// First run after 1 ms, then every 1000 ms until the timer is cancelled.
	t.scheduleAtFixedRate(tt, 1, 1000);
}

final void refreshAdapter() {
	this.adapter.notifyDataSetChanged();
	this.adapter = new ArchiveAdapter(this, this.items);
	this.listView.setAdapter(adapter);
}

// Reads the stored record and keeps only some of its fields.
private void loadFormsFromFile() {
	ObjectInputStream input = null;
	FileInputStream fileStream = null;
	try {
		String fileName = G.dataDir + "/db.unf";
		fileStream = new FileInputStream(fileName);
		input = new ObjectInputStream(fileStream);
		// The layout is read strictly in order: skipped reads only advance the stream, and the
		// five kept strings land at indexes 0 to 4. If a read throws partway, the strings kept so
		// far stay in formValues.
		input.readInt();
		input.readUTF();
		formValues.add(input.readUTF());
		input.readUTF();
		input.readUTF();
		input.readUTF();
		formValues.add(input.readUTF());
		input.readInt();
		input.readUTF();
		formValues.add(input.readUTF());
		input.readUTF();
		formValues.add(input.readUTF());
		input.readInt();
		input.readUTF();
		formValues.add(input.readUTF());
		input.readUTF();

	} catch (FileNotFoundException e2) {
		e2.printStackTrace();
	} catch (IOException e3) {
		e3.printStackTrace();
	} finally {
		try {
			// input stays null when the file cannot be opened or its header is bad, so the
			// underlying file stream is closed directly in that case.
			if (input != null) {
				input.close();
			} else if (fileStream != null) {
				fileStream.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}

public void initViews() {
	listView = (ListView) this.findViewById(R.id.lvList);
	adapter = new ArchiveAdapter(this, items);

	footerView = getLayoutInflater().inflate(
			R.layout.footer_progress, null);
	footerProgress = (ProgressBar) footerView
			.findViewById(R.id.pbFooterLoading);
	// The footer is added before setAdapter, which older Android versions require for header and
	// footer views.
	listView.addFooterView(footerView);
	adapter.setAnimation(AnimationEffect.CURL);
	listView.setAdapter(this.adapter);
	loaded = true;
	listView.setOnScrollListener(new InfiniteScrollListener2(this));
	listView.setOnItemClickListener(new ItemClickListener6(this));
	registerForContextMenu(listView);
}

public void openDetail(int index) {
	try {
		final JSONObject e = this.items.getJSONObject(index);
		Intent n = new Intent(this, Opera.class);
		String sh = e.getString("sh_barge");
		n.putExtra("address",
				"formview.aspx");
		// For formType "a" and sh_barge "12" the extra becomes "noe=a&sh=12".
		n.putExtra("ezafeh", "noe=" + formType + "&sh=" + sh);
		new Crypto();
		try {
			String encrypted = Crypto.encrypt(personCode, Crypto.generateKey("ENCRYPTION_KEY_PLACEHOLDER"));
			n.putExtra("code_shakhs", encrypted);
		} catch (Exception exp) {
			// A failed encryption only drops the code_shakhs extra; the activity still starts.
			exp.printStackTrace();
		}
		this.startActivity(n);
	} catch (Exception ex) {
		// Any JSON error, such as a missing sh_barge key, is logged and no activity starts.
		Log.e("Error goInfoDetail", ex.toString());
	}

}

public void confirmDelete(final String formId,
		final ArchiveAdapter adapter, final int index) {
	AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
	Random rand = new Random();
	// nextInt(799935) gives 0 to 799934, so formCode runs from 65 to 799999.
	int formCode = rand.nextInt(799935) + 65;
	alertDialogBuilder.setMessage("آیا مطمئنید که میخواهید حذف کنید؟");
	alertDialogBuilder.setPositiveButton("حذف",
			new DeleteConfirmListener2(this, index, formCode));
	alertDialogBuilder.setNegativeButton("انصراف",
			new CancelClickListener2(this));
	alertDialogBuilder.show();
}

public void loadExtraItems() {
	for (int i = 0; i < this.extraItems.length(); i++) {
		try {
			JSONObject e = this.extraItems.getJSONObject(i);
			// Each item is added on its own, so one bad entry is logged and the loop goes on with
			// the rest.
			this.adapter.addItem(e);
		} catch (Exception ex) {
			Log.e("Error list", ex.toString());
		}
	}

}

@Override
public boolean onContextItemSelected(MenuItem item) {
	AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item
			.getMenuInfo();
	switch (item.getItemId()) {
	// Id 1 matches the only item added in onCreateContextMenu.
	case 1:
		confirmDelete(" ", adapter, info.position);
		break;
	}
	// True is returned for every item, so the selection is always treated as handled here.
	return true;
}

@Override
public void onCreate(Bundle bundle) {
	super.onCreate(bundle);
	setContentView(R.layout.modir);
	Bundle extras = getIntent().getExtras();
	if (extras != null) {
		// formType stays null when the intent carries no extras.
		this.formType = extras.getString("noe");
	}
	File fileExist = new File(G.dataDir + "/db.unf");
	if (fileExist.exists()) {
		formValues.clear();
		loadFormsFromFile();
		// Index 1 is the second kept string, read after one int and five strings. If the read
		// failed early, formValues can hold fewer than two entries and personCode stays unset.
		if (formValues.size() > 1) {
			personCode = decodeBase64((String) formValues.get(1));
		}
	} else {
		Intent nextPage = new Intent(this, login.class);
		startActivity(nextPage);
		finish();
	}
	if (this.checkConnection()) {
		// Loading starts only when checkConnection reports a connection; otherwise a toast is
		// shown and the activity finishes.
		new LoadMoreTask(this).execute(new String[0]);
	} else {
		ToastHelper.showSuccessToast(this.getApplicationContext(),
				" به اینترنت متصل نیستید ");
		this.finish();
	}
	this.deleteButton = (Button) this.findViewById(R.id.deleteform);
	deleteButton.setVisibility(View.GONE);
}

@Override
public void onCreateContextMenu(ContextMenu menu, View v,
		ContextMenu.ContextMenuInfo menuInfo) {
	AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
	super.onCreateContextMenu(menu, v, info);
	long index = info.position;
	// Group 0, id 1, order 0; onContextItemSelected switches on the id 1.
	menu.add(0, 1, 0, "حذف این فرم");

}
}
