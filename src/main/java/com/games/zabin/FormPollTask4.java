/*
 * Timer task that forwards each tick to the UI thread. run is called on the Timer's own thread and
 * posts a FormResultRunnable2 to r13group, so checking the submit reply and updating the views
 * happen on the main thread.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class FormPollTask4 extends TimerTask {
	final r13group activity;
	private final ProgressDialog dialog;
	private final Timer timer;
	private final String s;
	private final String personCode;
	private final String formCode;
	private final String percent;
	private final String share;

	FormPollTask4(r13group groupPageForm, ProgressDialog dialog,
			Timer timer, String s, String personCode, String formCode,
			String percent, String share) {
		this.activity = groupPageForm;
		this.dialog = dialog;
		this.timer = timer;
		this.s = s;
		this.personCode = personCode;
		this.formCode = formCode;
		this.percent = percent;
		this.share = share;
	}

	@Override
	public void run() {
		// A new runnable is built on every tick, each holding the same dialog, timer and form
		// fields, so any one of them can stop the polling.
		activity.runOnUiThread(new FormResultRunnable2(this, dialog, timer, s,
				personCode,formCode,percent,share));
	}

}
