/*
 * Timer task that posts a new CodeCheckRunnable to the activity's UI thread on every tick, because
 * the timer runs on its own thread and the runnable changes views.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class CodeCheckTask extends TimerTask {

	final enteghalvajh activity;
	private final ProgressDialog progressDialog;
	private final Timer timer;
	private final String code;

	CodeCheckTask(enteghalvajh activity, ProgressDialog progressDialog,
			Timer timer, String code) {
		this.activity = activity;
		this.progressDialog = progressDialog;
		this.timer = timer;
		this.code = code;
	}

	@Override
	public void run() {
		activity.runOnUiThread(new CodeCheckRunnable(this, progressDialog,
				timer, code));
	}

}
