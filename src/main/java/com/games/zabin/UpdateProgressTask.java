/*
 * Timer task that posts an UpdateProgressRunnable to the editprofile activity's UI thread on every
 * tick, because the timer thread may not show toasts or change dialogs.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class UpdateProgressTask extends TimerTask {

	final ProfileUpdateClickListener owner;
	private final ProgressDialog progressDialog;
	private final Timer timer;

	UpdateProgressTask(ProfileUpdateClickListener owner,
			ProgressDialog progressDialog, Timer timer) {
		this.owner = owner;
		this.progressDialog = progressDialog;
		this.timer = timer;
	}

	@Override
	public void run() {
		owner.activity.runOnUiThread(new UpdateProgressRunnable(this,
				progressDialog, timer));
	}
}
