/*
 * Sends a comment typed by the user together with the Base64-decoded sixth string of the stored
 * record in db.unf. saveComment checks that the file exists and that the text has at least two
 * characters. loadComments then fills the static comments list from the record, and submitComment
 * starts the send task, shows a progress dialog and schedules a timer task once a second. Without
 * a network connection the activity closes at creation; without the file it opens login instead.
 */
package com.games.zabin;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Timer;

import org.json.JSONArray;

public class AppAddComment extends BasicActivity {

	public static String sendResult = "";
	String commentText = "";
	String commentAuthor = "";
	/**
	 * Static, so every instance shares it; saveComment clears it before each load.
	 */
	public static final ArrayList comments = new ArrayList();
	JSONArray commentsJson = null;
	JSONArray itemsJson = null;
	int selectedIndex = 0;
	int waitTicks = 0;
	boolean loading = false;
	boolean connected = true;

	public static String decodeBase64(String encoded) {
		// Uses the platform default charset in both directions; android.util.Base64 throws
		// IllegalArgumentException on bad padding, and a null argument throws at getBytes.
		String usernameStr = new String(Base64.decode(encoded.getBytes(),
				Base64.DEFAULT));
		return usernameStr;
	}

	// Reads the stored record from db.unf and keeps five of its string fields
	private void loadComments() {
		ObjectInputStream oInStream = null;
		try {
			// The reads must follow the writer's exact sequence of ints and UTF strings. An
			// IOException partway leaves the fields read so far in comments; for example, a
			// failure after the sixth string leaves two entries.
			oInStream = new ObjectInputStream(new FileInputStream(G.dataDir + "/db.unf"));
			oInStream.readInt();
			oInStream.readUTF();
			String usernameStr = oInStream.readUTF();
			comments.add(usernameStr);
			oInStream.readUTF();
			oInStream.readUTF();
			oInStream.readUTF();
			String emailStr = oInStream.readUTF();
			comments.add(emailStr);
			oInStream.readInt();

			oInStream.readUTF();
			String emailName = oInStream.readUTF();
			comments.add(emailName);

			oInStream.readUTF();
			String rateStr = oInStream.readUTF();
			comments.add(rateStr);

			oInStream.readInt();

			oInStream.readUTF();
			String browserStr = oInStream.readUTF();
			comments.add(browserStr);

			oInStream.readUTF();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (oInStream != null)
					oInStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private void submitComment(String username, String comment) {
		// The request task is started before the dialog is shown.
		new SendMessageTask(ApiEndpoints.messageSendUrl, username, comment)
				.execute();

		final ProgressDialog MyPg1 = new ProgressDialog(this);
		MyPg1.setMessage(ArabicTextShaper.shape("لطفا صبر کنید"));
		MyPg1.show();
		Timer t2 = new Timer();
		// The first run comes after 1 ms, then one every 1000 ms; the task receives the dialog,
		// the timer and both strings.
		t2.scheduleAtFixedRate(new ProgressTimerTask4(this, MyPg1, t2, username,
				comment), 1, 1000);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.activity_comments);

		if (!checkConnection()) {
			ToastHelper.showFailToast(getApplicationContext(),
					"مشکلی وجود دارد ممکن است به اینترنت متصل نباشید");
			AppAddComment.this.finish();
		}
	}

	public void saveComment(View v) {
		// Clears entries left by an earlier call, so index 1 comes from this load.
		comments.clear();
		File f = new File(G.dataDir + "/db.unf");
		if (f.exists()) {
			EditText customName = (EditText) findViewById(R.id.et_comment);
			String text = customName.getText().toString();
			// Empty text and a single character both show the same failure toast; for example, "a"
			// stops here and "ab" goes on.
			if (!text.equals("")) {
				if (text.length() >= 2) {
					loadComments();
					// More than one entry means the sixth string was read; otherwise nothing is
					// sent and no message is shown.
					if (comments.size() > 1) {
						// Index 1 is the sixth UTF string in db.unf, Base64-decoded.
						String username = decodeBase64((String) comments.get(1));
						submitComment(username, text);
					}
				} else
					ToastHelper
					.showFailToast(getApplicationContext(),
							"متن نباید خالی باشد");
			} else
				ToastHelper
				.showFailToast(getApplicationContext(),
						"متن نباید خالی باشد");
		} else {
			// No stored record: the user goes to login and this screen closes.
			Intent next = new Intent(this, login.class);
			startActivity(next);
			AppAddComment.this.finish();
		}
	}

	
}
