/*
 * A TimerTask that hands its work to the UI thread when the timer fires: run posts a
 * TeamResultUpdater built from this task and the dialog, timer and message given at construction.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class ProgressTimerTask2 extends TimerTask {
	final r15pradikal owner;
    private final ProgressDialog dialog;
    private final Timer timer;
    private final String message;

    ProgressTimerTask2(r15pradikal r15pradikalvar, ProgressDialog progressdialog, Timer timer1, String s) {
		super();
		owner = r15pradikalvar;
		dialog = progressdialog;
        timer = timer1;
        message = s;
	}

	@Override
    public void run() {
        owner.runOnUiThread(new TeamResultUpdater(this, dialog, timer, message));
    }
}
