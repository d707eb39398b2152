/*
 * A screen with one button for joining a team. onCreate uses loadDatabase to read the stored login
 * record into the static savedValues list, decodes two entries or opens the login screen, and then
 * attaches a ButtonClickListener to button1. confirmJoin shows a yes/no dialog whose positive
 * listener receives the team code and a random request code. runRequestWithProgress starts
 * TeamMemberUpdateTask, then shows a wait dialog that JoinTimerTask checks every second.
 */
package com.games.zabin;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.widget.Button;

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
public class teamgroupsabtbaidteam extends BasicActivity {

	JSONArray memberArray = null;
	JSONArray memberList = null;

	Button joinButton;

	int offset = 0;
	boolean loading = false;
	boolean hasMore = true;
	int pageCount = 0;

	String placeholder = "----";
	// Static and shared across instances; it holds up to five strings in read order.
	public static final ArrayList<String> savedValues = new ArrayList<String>();
	String teamId;
	String teamName;
	public static String lastResult = "";

	// Reads ints and strings in a fixed order and keeps five strings. The read order must match
	// how the file was written.
	private void loadDatabase() {

		ObjectInputStream inputStream = null;

		try {
			String path = G.dataDir + "/" + "db.unf";
			// The constructor reads the stream header, so a file of the wrong kind fails here with
			// an IOException.
			inputStream = new ObjectInputStream(new FileInputStream(path));

			// stored login record; only some of its fields are kept
			inputStream.readInt();

			inputStream.readUTF();
			String phoneNum = inputStream.readUTF();
			savedValues.add(phoneNum);

			inputStream.readUTF();
			inputStream.readUTF();
			inputStream.readUTF();
			String family = inputStream.readUTF();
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

	void runRequestWithProgress(String teamCode, String idTeam,
			String nameFamily, String licenseValue) {

		// Unlike the other screens, this request also receives idTeam, and so does JoinTimerTask
		// below.
		new TeamMemberUpdateTask(ApiEndpoints.teamGroupListSabtAfterTeamUrl,
				teamCode, idTeam, nameFamily, licenseValue).execute();
		final ProgressDialog mProgressDialog = new ProgressDialog(this);
		String arrdakht = "لطفا صبر کنید";
		arrdakht = ArabicTextShaper.shape(arrdakht);

		mProgressDialog.setMessage(arrdakht);

		mProgressDialog.show();

		final Timer t = new Timer();
		// First run after 1 ms, then every 1000 ms until the task cancels t.
		t.scheduleAtFixedRate(new JoinTimerTask(this, mProgressDialog, t,
				teamCode, idTeam, nameFamily, licenseValue), 1, 1000);
	}

	// Base64.DEFAULT decoding, with the bytes turned into a String in the platform default
	// charset.
	public static String decodeBase64(final String base64) {

		byte[] bytes = Base64.decode(base64.getBytes(), Base64.DEFAULT);

		String decoded = new String(bytes);

		return decoded;

	}

	public void confirmJoin(String teamCode) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		// The request code falls between 65 and 7999999.
		int requestCode = new Random()
				.nextInt(7999935) + 65;
		dialog.setMessage("آیا میخواهید در این تیم عضو شوید؟");

		JoinByIdDialogListener joinListener = new JoinByIdDialogListener(
				teamgroupsabtbaidteam.this, teamCode, requestCode);
		JoinCancelDialogListener cancelListener = new JoinCancelDialogListener(
				teamgroupsabtbaidteam.this);

		dialog.setPositiveButton("عضویت", joinListener);

		dialog.setNegativeButton("انصراف", cancelListener);
		dialog.show();

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.teamgroupsabtbaidteam);

		File file = new File(G.dataDir + "/" + "db.unf");
		if (file.exists()) {
			// Cleared so that a previous instance's entries do not occupy indexes 0 and 1.
			savedValues.clear();
			loadDatabase();
			// If fewer than two entries were read the login screen opens instead.
			if (savedValues.size() > 1) {
				String teamId0 = (String) savedValues.get(1);
				teamId = decodeBase64(teamId0);
				String teamName0 = (String) savedValues.get(0);
				teamName = decodeBase64(teamName0);
			} else {
				startActivity(new Intent(this, login.class));
				// There is no return here, so the button is still wired after finish().
				finish();
			}
		} else {

			Intent goLogin = new Intent(this, login.class);
			startActivity(goLogin);
			finish();

		}

		// Must follow setContentView, because button1 comes from that layout.
		joinButton = (Button) findViewById(R.id.button1);
		joinButton.setOnClickListener(new ButtonClickListener(
				teamgroupsabtbaidteam.this));

	}

}
