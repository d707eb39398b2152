/*
 * Android screen that loads a user's profile from a server and shows it for editing. onCreate
 * binds the widgets, shows the username passed in the "username" intent extra, and starts an
 * HttpRequestTask in "get" mode with empty profile fields. It then shows a progress dialog and
 * starts a once-per-second UpdateTimerTask; the timer and dialog are also handed to a cancel
 * listener. fillFields turns a '|'-separated reply into the input fields, the password field and
 * the status text.
 */
package com.games.zabin;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Timer;

public class editprofile extends Activity {
	public static String message = "";
	private TextView nameLabel;
	private TextView familyLabel;
	private TextView userLabel;
	private TextView oldPasswordLabel;
	private TextView newPasswordLabel;
	private TextView emailLabel;
	private TextView statusLabel;
	private TextView userText;
	private TextView statusText;

	private ImageView updateButton;
	private ImageView exitButton;

	EditText nameInput;
	EditText familyInput;
	EditText oldPasswordInput;
	EditText newPasswordInput;
	EditText emailInput;

	/**
	 * Holds the password taken from the third reply segment; fillFields never puts it into either
	 * password input.
	 */
	String password = "";

	int counter = 0;
	HttpRequestTask profileTask;

	private void bindViews() {
		nameInput = (EditText) findViewById(R.id.edit_name_e);
		familyInput = (EditText) findViewById(R.id.edit_family_e);
		oldPasswordInput = (EditText) findViewById(R.id.edit_oldpass_e);
		newPasswordInput = (EditText) findViewById(R.id.edit_newpass_e);
		emailInput = (EditText) findViewById(R.id.edit_email_e);

		nameLabel = (TextView) findViewById(R.id.edit_name_t);
		familyLabel = (TextView) findViewById(R.id.edit_family_t);
		userLabel = (TextView) findViewById(R.id.edit_user_t);
		oldPasswordLabel = (TextView) findViewById(R.id.edit_oldpass_t);
		newPasswordLabel = (TextView) findViewById(R.id.edit_newpass_t);
		emailLabel = (TextView) findViewById(R.id.edit_email_t);
		statusLabel = (TextView) findViewById(R.id.edit_status_t);

		userText = (TextView) findViewById(R.id.edit_user_e);
		statusText = (TextView) findViewById(R.id.edit_status_e);

		updateButton = (ImageView) findViewById(R.id.edit_update_k);
		exitButton = (ImageView) findViewById(R.id.edit_exit_k);


	}

	// Fields are separated by '|': name, family, password, email, status
	final void fillFields(String field) {

		// start marks where the current segment begins; stat counts the segments already read (0
		// to 4 map to the five fields).
		String temp = "";
		int stat = 0;
		int start = 0;

		for (int i = 0; i < field.length(); i++) {
			String ss = field.substring(i, i + 1);

			if (ss.charAt(0) == '|') {
				temp = field.substring(start, i);
				if (stat == 0) {
					nameInput.setText(temp);
				}
				if (stat == 1) {
					familyInput.setText(temp);
				}
				if (stat == 2) {
					password = temp;
				}
				if (stat == 3) {
					emailInput.setText(temp);
				}
				// Only the codes a, b and d change the status text; any other code leaves it as it
				// was. Segments after the fifth are counted but not used.
				if (stat == 4) {
					if (temp.equals("a")) {
						statusText
								.setText("کاربر فعال ");
					} else if (temp.equals("b")) {
						statusText
								.setText("کاربر بلاک شده");
					} else if (temp.equals("d")) {
						statusText
								.setText("کاربر غیر فعال");
					}
				}
				stat++;
				start = i + 1;
			}

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.editfile);

		bindViews();

		Bundle extras = getIntent().getExtras();

		String user = extras.getString("username");

		userText.setText(user);

		String urlss = "http://profile-server.example/update.php";

		String nam = "";
		String fam = "";

		String pas = "";
		String ema = "";
		// Only the username is sent with the "get" request; the other four profile values go as
		// empty strings.
		profileTask = new HttpRequestTask(urlss, nam, fam, user,
				pas, ema, "get");
		profileTask.execute();

		final Timer t = new Timer();

		final ProgressDialog progress = new ProgressDialog(this);
		progress.setMessage("لطفا صبر کنید\nدر حال دریافت اطلاعات از سرور");
		progress.show();

		progress.setOnCancelListener(new UpdateCancelListener(this, t,
				progress, user));

		// First run after 1 ms, then every 1000 ms on the Timer's own thread until something
		// cancels t.
		t.scheduleAtFixedRate(
				new UpdateTimerTask(this, progress, t, user), 1,
				1000);

		updateButton
				.setOnClickListener(new ProfileUpdateClickListener(this, user));
	}
}
