/*
 * Timer task that, on each tick, posts a new PollResultRunnable5 to r13group's UI thread. It
 * passes along the same dialog, timer and string s, so the team reply is read and the labels are
 * set on the main thread.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class ProgressPollTask extends TimerTask {

	final r13group activity;
	private final ProgressDialog dialog;
	private final Timer timer;
	private final String s;

	ProgressPollTask(r13group groupPageForm, ProgressDialog dialog,
			Timer timer, String s) {
		this.activity = groupPageForm;
		this.dialog = dialog;
		this.timer = timer;
		this.s = s;
	}

	@Override
	public void run() {
		activity.runOnUiThread(new PollResultRunnable5(this, dialog, timer, s));
	}

}
