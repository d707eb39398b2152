/*
 * Runs on the UI thread once per timer tick to finish the profile-update wait. After 30 ticks it
 * closes the dialog, stops the timer, resets the counter and reports a connection error. As soon
 * as the static editprofile.message holds any text, it reports success, clears the message and
 * stops the timer.
 */
package com.games.zabin;

import android.app.ProgressDialog;
import android.widget.Toast;

import java.util.Timer;

class UpdateProgressRunnable implements Runnable {

	final UpdateProgressTask owner;
	private final ProgressDialog progressDialog;
	private final Timer timer;

	UpdateProgressRunnable(UpdateProgressTask owner,
			ProgressDialog progressDialog, Timer timer) {
		this.owner = owner;
		this.progressDialog = progressDialog;
		this.timer = timer;
	}

	@Override
	public void run() {
		// owner.owner is the ProfileUpdateClickListener, whose activity holds the tick counter.
		owner.owner.activity.counter++;
		if (owner.owner.activity.counter == 30) {
			progressDialog.cancel();
			timer.cancel();
			owner.owner.activity.counter = 0;
			Toast.makeText(owner.owner.activity.getApplicationContext(),
					"خطا در برقراری ارتباط", Toast.LENGTH_LONG).show();
		}
		// This check also runs in the tick that hit the timeout.
		if (!editprofile.message.equals("")) {
			progressDialog.cancel();
			Toast.makeText(owner.owner.activity.getApplicationContext(),
					"updated!!!", Toast.LENGTH_LONG).show();
			editprofile.message = "";
			timer.cancel();
		}
	}
}
