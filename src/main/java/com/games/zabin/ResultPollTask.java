/*
 * A TimerTask carrying the submission context. On each timer tick it posts a new
 * FormSubmitResultHandler2 to the r15pradikal activity's UI thread, because java.util.Timer runs
 * tasks on its own background thread and the handler updates views.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class ResultPollTask extends TimerTask {

	final r15pradikal activity;

	private final ProgressDialog progressDialog;

	private final Timer timer;

	private final String tik;

	private final String codeShakhs;

	private final String codeM;

	private final String darsad;

	ResultPollTask(r15pradikal activity,
			ProgressDialog progressDialog, Timer timer, String tik,
			String codeShakhs, String codeM, String darsad) {
		this.activity = activity;
		this.progressDialog = progressDialog;
		this.timer = timer;
		this.tik = tik;
		this.codeShakhs = codeShakhs;
		this.codeM = codeM;
		this.darsad = darsad;
	}

	@Override
	public void run() {
		// Each tick builds a fresh handler, but all of them share the same dialog, timer and
		// activity state.
		activity
				.runOnUiThread(new FormSubmitResultHandler2(
						this, progressDialog, timer, tik,
						codeShakhs, codeM, darsad));
	}
}
