/*
 * Timer task that on each tick posts a new PollResultRunnable to the r20pm activity's UI thread,
 * handing over the dialog, timer and pollCode so the runnable can update views, cancel the timer
 * and rebuild the request after 25 ticks.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class PollTimerTask2 extends TimerTask {
	final r20pm activity;
	private final String pollCode;
	private final Timer timer;
    private final ProgressDialog progressDialog;
	PollTimerTask2(
	        r20pm activity,
	        final ProgressDialog progressDialog,
			final Timer timer,
			final String pollCode) {
	    this.activity = activity;
	    this.progressDialog = progressDialog;
		this.timer = timer;
		this.pollCode = pollCode;
	}
	@Override
	public void run() {
		activity.runOnUiThread(new PollResultRunnable(this, progressDialog, timer, pollCode));
	}
}
