/*
 * Timer callback that posts a LoginPollTask to run on the login activity's UI thread; the task is
 * built from this task, the dialog, the timer and t.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class LoginTimerTask extends TimerTask {

	private final ProgressDialog dialog;
	private final Timer timer;
	private final String t;
	final login with;

	LoginTimerTask(login owner, ProgressDialog dialog, Timer timer, String t) {
		this.with = owner;
		this.dialog = dialog;
		this.timer = timer;
		this.t = t;
	}

	@Override
	public void run() {
		with.runOnUiThread(new LoginPollTask(this, dialog, timer, t));
	}
}
