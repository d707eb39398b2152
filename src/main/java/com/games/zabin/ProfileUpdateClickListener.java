/*
 * On click, replaces the stored password only when the old-password field matches it, then sends
 * the name, family, code, password and email with an HttpRequestTask. It then shows a progress
 * dialog that an UpdateProgressTask checks once a second until the update finishes or times out.
 */
package com.games.zabin;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import java.util.Timer;

class ProfileUpdateClickListener implements View.OnClickListener {

	final editprofile activity;
	private final String code;

	ProfileUpdateClickListener(editprofile activity, String code) {
		this.activity = activity;
		this.code = code;
	}

	@Override
	public void onClick(View v) {
		// An empty old-password field keeps the current password. A mismatch shows a toast, and
		// the request below is still sent with the unchanged password.
		if (!activity.oldPasswordInput.getText().toString().equals("")) {
			if (activity.oldPasswordInput.getText().toString()
					.equals(activity.password)) {
				activity.password = activity.newPasswordInput.getText()
						.toString();
			} else {
				Toast.makeText(activity.getApplicationContext(),
						"wrong password", Toast.LENGTH_LONG).show();
			}
		}
		new HttpRequestTask(
				"http://profile-host.example/update.php",
				activity.nameInput.getText().toString(),
				activity.familyInput.getText().toString(), code,
				activity.password, activity.emailInput.getText().toString(),
				"put").execute();
		ProgressDialog progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage("لطفا صبر کنیددر حال ارسال اطلاعات به سرور");
		progressDialog.show();
		Timer timer = new Timer();
		// The first run comes after 1 ms and then every 1000 ms, so the 30-tick limit in
		// UpdateProgressRunnable gives about 30 seconds.
		timer.scheduleAtFixedRate(new UpdateProgressTask(this,
				progressDialog, timer), 1, 1000);
	}
}
