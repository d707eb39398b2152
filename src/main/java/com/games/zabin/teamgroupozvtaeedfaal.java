/*
 * Lists team members and lets the user remove one through a long-press menu. onCreate calls
 * loadDatabase to fill the static savedValues list from the stored login record and decodes two
 * entries. If that fails it opens the login screen; otherwise, with a connection, it starts
 * LoadMembersTask. initViews wires the list and adapter, and populateList copies memberList into
 * the adapter. The menu choice opens confirmDelete's dialog, and runRequestWithProgress sends the
 * delete request while a Timer-driven DeleteTimerTask watches the wait dialog.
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
public class teamgroupozvtaeedfaal extends BasicActivity {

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
	// Static and shared by all instances; onCreate clears it before each load.
	public static final ArrayList<String> savedValues = new ArrayList<String>();
	String teamId;
	String teamName;
	public static String label = "";

	// Uses Base64.DEFAULT and the platform default charset. Bad Base64 throws
	// IllegalArgumentException, and null throws NullPointerException.
	public static String decodeBase64(final String base64) {

		byte[] bytes = Base64.decode(base64.getBytes(), Base64.DEFAULT);

		String decoded = new String(bytes);

		return decoded;

	}

	void runRequestWithProgress(String teamCode, String idTeam,
			String nameFamily, String licenseValue) {

		// The request is started first and the wait dialog second. DeleteTimerTask receives the
		// dialog and the Timer.
		new OzvUpdateTask(ApiEndpoints.teamGroupUserDeleteListUrl, teamCode,
				nameFamily, licenseValue).execute();
		final ProgressDialog mProgressDialog = new ProgressDialog(this);
		String arrdakht = "لطفا صبر کنید";
		arrdakht = ArabicTextShaper.shape(arrdakht);

		mProgressDialog.setMessage(arrdakht);

		mProgressDialog.show();

		final Timer t = new Timer();
		// The task first runs after 1 ms and then repeats every 1000 ms until it cancels t.
		t.scheduleAtFixedRate(new DeleteTimerTask(this, mProgressDialog, t,
				teamCode, nameFamily, licenseValue), 1, 1000);
	}

	// Skips fields it does not keep and appends five strings in file order. Changing the sequence
	// of readInt and readUTF calls shifts every later value.
	private void loadDatabase() {

		ObjectInputStream inputStream = null;

		try {
			String path = G.dataDir + "/" + "db.unf";
			// A file without an object-stream header makes the constructor throw an IOException,
			// so the list stays empty.
			inputStream = new ObjectInputStream(new FileInputStream(path));

			// stored login record; only some of its fields are kept
			inputStream.readInt();

			inputStream.readUTF();
			String phoneNum = inputStream.readUTF();
			// Index 0; onCreate decodes it as teamName.
			savedValues.add(phoneNum);

			inputStream.readUTF();
			inputStream.readUTF();
			inputStream.readUTF();
			String family = inputStream.readUTF();
			// Index 1; onCreate decodes it as teamId.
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
			// The list is static, so old entries would otherwise shift indexes 0 and 1.
			savedValues.clear();
			loadDatabase();
			// If fewer than two entries were read the login screen opens instead. Both values
			// must be valid Base64.
			if (savedValues.size() > 1) {
				String teamId0 = (String) savedValues.get(1);
				teamId = decodeBase64(teamId0);
				String teamName0 = (String) savedValues.get(0);
				teamName = decodeBase64(teamName0);
			} else {
				startActivity(new Intent(this, login.class));
				finish();
				// Returns so that LoadMembersTask is not started after finish().
				return;
			}
		} else {

			// Execution continues to the connection check after this branch.
			Intent goLogin = new Intent(this, login.class);
			startActivity(goLogin);
			finish();

		}

		// When offline, a toast is shown and the activity finishes without loading anything.
		if (checkConnection()) {
			new LoadMembersTask(this).execute(new String[0]);
		} else {

			String msg = " به اینترنت متصل نیستید ";
			ToastHelper.showSuccessToast(getApplicationContext(), msg);
			finish();
		}
	}

	// Shows the long-press hint for removal. A failure is only logged.
	public void showDeleteInfo(int requestcode) {
		try {

			String msg = " برای حذف از یک گروه کمی روی هر ردیف نگه دارید ";
			ToastHelper.showFailToast(getApplicationContext(), msg);

		} catch (Exception e) {
			Log.e("Error goInfoDetail", e.toString());
		}
	}

	// The positive button gets a TeamDeleteDialogListener holding this activity, a random request
	// code and the row position.
	public void confirmDelete(String idTeam,
			PodcastTeamGroupTaeedAdapter adapterer, int position) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		// This gives a value from 65 to 7999999, because nextInt returns 0 to 7999934.
		int requestCode = new Random()
				.nextInt(7999935) + 65;
		dialog.setMessage("از حذف این کاربر مطمئنید؟");

		TeamDeleteDialogListener deleteListener = new TeamDeleteDialogListener(
				teamgroupozvtaeedfaal.this, requestCode, position);
		AbortDialogListener cancelListener = new AbortDialogListener(
				teamgroupozvtaeedfaal.this);

		dialog.setPositiveButton("حذف", deleteListener);

		dialog.setNegativeButton("انصراف", cancelListener);
		dialog.show();

	}
	
	// Needs memberList to be non-null. A failing element is logged and skipped, and the loop goes
	// on.
	public void populateList(){
		for(int i=0; i<memberList.length(); i++){
			try{
				adapter.addItem(memberList.getJSONObject(i));
			} catch(Exception e){
				Log.e("Error list", e.toString());
			}
		}
	}

	// Builds the adapter from memberArray, adds the footer progress view, attaches
	// ScrollLoadListener and ItemClickListener2, and registers the list for long presses.
	public void initViews(){
				listView = (ListView) findViewById(R.id.lvList);
				adapter = new PodcastTeamGroupTaeedAdapter(teamgroupozvtaeedfaal.this,
						memberArray);

				footerView = getLayoutInflater().inflate(R.layout.footer_progress,
						null);
				footerProgress = (ProgressBar) footerView
						.findViewById(R.id.pbFooterLoading);

				// Called before setAdapter, as older Android versions require for footers.
				listView.addFooterView(footerView);

				adapter.setAnimationType(TeamGroupTaeedAnimationType.CURL);
				listView.setAdapter(adapter);
				// Set before the scroll listener is attached.
				loading = true;
				listView.setOnScrollListener(new ScrollLoadListener(
						teamgroupozvtaeedfaal.this));

				listView.setOnItemClickListener(new ItemClickListener2(
						teamgroupozvtaeedfaal.this));

				registerForContextMenu(listView);

	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {

		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;

		super.onCreateContextMenu(menu, v, info);
		long id = info.position;

		// Uses item id 1, which onContextItemSelected matches.
		menu.add(0, 1, 0, "حذف این کاربر");

	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {

		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();

		switch (item.getItemId()) {
		case 1:
			String teamCode = " ";

			confirmDelete(teamCode, adapter, info.position);

			break;
		}
		return true;
	}

}
