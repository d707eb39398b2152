/*
 * Lists team members and lets the user confirm one through a long-press menu. onCreate calls
 * loadDatabase to read the stored login record into the static savedValues list and decodes two of
 * its entries. If that fails it opens the login screen; otherwise, when a connection exists, it
 * starts LoadTeamsTask. initViews builds the list, adapter and listeners, and populateList fills
 * the adapter from memberList. A long press offers one menu item that leads to confirmJoin's
 * dialog, and runRequestWithProgress starts the save request alongside a wait dialog polled by a
 * one-second Timer.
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

@SuppressWarnings({ "all", "warnings" })
public class teamgroupozvtaeed extends BasicActivity {

	ListView listView;

	JSONArray memberArray = null;
	JSONArray memberList = null;

	// adapter for data list
	PodcastTeamGroupTaeedAdapter adapter;
	int offset = 0;
	boolean loading = false;
	boolean hasMore = true;
	int pageCount = 0;

	View footerView;
	ProgressBar footerProgress;
	LoadingDialog helper;
	String placeholder = "----";
	// Static, so every instance of this activity shares it. After a complete read it holds five
	// strings, indexes 0 to 4, in the order loadDatabase adds them.
	public static final ArrayList<String> savedValues = new ArrayList<String>();
	String teamId;
	String teamName;
	public static String label = "";

	// Decodes with Base64.DEFAULT and builds the String with the platform default charset.
	// Malformed Base64 makes Base64.decode throw IllegalArgumentException, and a null argument
	// throws NullPointerException at getBytes.
	public static String decodeBase64(final String base64) {

		byte[] bytes = Base64.decode(base64.getBytes(), Base64.DEFAULT);

		String decoded = new String(bytes);

		return decoded;

	}

	// Starts the request first, then shows the wait dialog. The timer task gets both the dialog
	// and the Timer itself, so dismissing and cancelling happen inside ProgressTimerTask3.
	void runRequestWithProgress(String teamCode, String idTeam,
			String nameFamily, String licenseValue) {

		new OzvSaveTask(ApiEndpoints.teamGroupUserConfirmListUrl, teamCode,
				nameFamily, licenseValue).execute();
		final ProgressDialog mProgressDialog = new ProgressDialog(this);
		String arrdakht = "لطفا صبر کنید";
		arrdakht = ArabicTextShaper.shape(arrdakht);

		mProgressDialog.setMessage(arrdakht);

		mProgressDialog.show();

		final Timer t = new Timer();
		// The first run comes after 1 ms, then one every 1000 ms at a fixed rate, until the task
		// cancels t.
		t.scheduleAtFixedRate(new ProgressTimerTask3(this, mProgressDialog, t,
				teamCode, nameFamily, licenseValue), 1, 1000);
	}

	// Reads the record field by field with readInt and readUTF and keeps five of the strings. The
	// read order must match the write order of the file, or every later field comes out shifted or
	// the read stops with an exception.
	private void loadDatabase() {

		ObjectInputStream inputStream = null;

		try {
			String path = G.dataDir + "/" + "db.unf";
			// The ObjectInputStream constructor checks the stream header, so a file not written by
			// ObjectOutputStream fails here before anything is added.
			inputStream = new ObjectInputStream(new FileInputStream(path));

			// stored login record; only some of its fields are kept
			inputStream.readInt();

			inputStream.readUTF();
			String phoneNum = inputStream.readUTF();
			// Kept value 0, which onCreate decodes into teamName.
			savedValues.add(phoneNum);

			inputStream.readUTF();
			inputStream.readUTF();
			inputStream.readUTF();
			String family = inputStream.readUTF();
			// Kept value 1, which onCreate decodes into teamId.
			savedValues.add(family);

			inputStream.readInt();
			inputStream.readUTF();
			String teamName = inputStream.readUTF();
			savedValues.add(teamName);

			inputStream.readUTF();
			String team_id = inputStream.readUTF();
			savedValues.add(team_id);

			inputStream.readInt();
			inputStream.readUTF();
			String teamDesc = inputStream.readUTF();
			savedValues.add(teamDesc);

			inputStream.readUTF();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.teamgroup);

		File file = new File(G.dataDir + "/" + "db.unf");
		if (file.exists()) {
			// Without this clear, entries from an earlier instance would stay at indexes 0 and 1.
			savedValues.clear();
			loadDatabase();
			// If loadDatabase added fewer than two entries the login screen opens instead. Both
			// values must be valid Base64 for decodeBase64.
			if (savedValues.size() > 1) {
				String teamId0 = (String) savedValues.get(1);
				teamId = decodeBase64(teamId0);
				String teamName0 = (String) savedValues.get(0);
				teamName = decodeBase64(teamName0);
			} else {
				startActivity(new Intent(this, login.class));
				finish();
				// Returning here skips the connection check once the activity is finishing.
				return;
			}
		} else {

			// This branch has no return, so the connection check below still runs after finish().
			Intent goLogin = new Intent(this, login.class);
			startActivity(goLogin);
			finish();

		}

		if (checkConnection()) {
			// LoadTeamsTask receives an empty argument array.
			new LoadTeamsTask(this).execute(new String[0]);
		} else {

			String msg = " به اینترنت متصل نیستید ";
			ToastHelper.showSuccessToast(getApplicationContext(), msg);
			finish();
		}
	}

	// Shows the long-press hint with showFailToast. Any exception from it is logged under the tag
	// Error goInfoDetail.
	public void showInfo(int requestcode) {
		try {

			String msg = " برای عضویت در یک گروه کمی روی هر ردیف نگه دارید ";
			ToastHelper.showFailToast(getApplicationContext(), msg);

		} catch (Exception e) {
			Log.e("Error goInfoDetail", e.toString());
		}
	}

	// Builds a two-button dialog. The positive listener receives this activity, a random request
	// code and the row position; the negative listener receives only the activity.
	public void confirmJoin(String idTeam, PodcastTeamGroupTaeedAdapter adapter1,
			int position) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		// nextInt(7999935) returns 0 to 7999934, so the code falls between 65 and 7999999; for
		// example, a draw of 0 gives 65.
		int requestCode = new Random().nextInt(7999935) + 65;
		dialog.setMessage("اگر کاربر تایید شود فقط خودش میتواند از گروه انصراف دهد. مطمئنید؟");

		TeamJoinDialogListener joinListener = new TeamJoinDialogListener(
				teamgroupozvtaeed.this, requestCode, position);
		CancelDialogListener cancelListener = new CancelDialogListener(
				teamgroupozvtaeed.this);

		dialog.setPositiveButton("عضویت", joinListener);

		dialog.setNegativeButton("انصراف", cancelListener);
		dialog.show();

	}
	
	// memberList must be set before this is called. An element that getJSONObject cannot return is
	// logged and skipped while the loop continues.
	public void populateList(){
		for(int i=0; i<memberList.length(); i++){
			try{
				adapter.addItem(memberList.getJSONObject(i));
			} catch(Exception e){
				Log.e("Error list", e.toString());
			}
		}
	}

	public void initViews(){
				listView = (ListView) findViewById(R.id.lvList);
				adapter = new PodcastTeamGroupTaeedAdapter(teamgroupozvtaeed.this,
						memberArray);

				footerView = getLayoutInflater().inflate(R.layout.footer_progress,
						null);
				footerProgress = (ProgressBar) footerView
						.findViewById(R.id.pbFooterLoading);

				// The footer is added before setAdapter because older Android versions accept
				// addFooterView only before an adapter is set.
				listView.addFooterView(footerView);

				adapter.setAnimationType(TeamGroupTaeedAnimationType.CURL);
				listView.setAdapter(adapter);
				loading = true;
				listView.setOnScrollListener(new PagingScrollListener(
						teamgroupozvtaeed.this));

				listView.setOnItemClickListener(new ItemClickListener(
						teamgroupozvtaeed.this));

				// Without this registration, a long press never reaches onCreateContextMenu.
				registerForContextMenu(listView);

	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {

		// The cast holds because only the ListView is registered for this menu.
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;

		super.onCreateContextMenu(menu, v, info);
		long id = info.position;

		// Item id 1 is the id that onContextItemSelected switches on.
		menu.add(0, 1, 0, "تایید این کاربر");

	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {

		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();

		switch (item.getItemId()) {
		case 1:
			String teamCode = " ";

			confirmJoin(teamCode, adapter, info.position);

			break;
		}
		return true;
	}

}
