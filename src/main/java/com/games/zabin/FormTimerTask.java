/*
 * Timer task that, on each tick, builds a new FormResultRunnable and posts it to the r20pm
 * activity's UI thread, because TimerTask.run executes on the Timer's own thread while the
 * runnable changes views. The dialog, timer and form values are passed through unchanged so the
 * runnable can cancel the timer and rebuild the request.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class FormTimerTask extends TimerTask {
	final r20pm activity;
    private final Timer timer;
    private final String ticketCode;
    private final String personCode;
    private final String courseCode;
    private final String percent;
    private final ProgressDialog progressDialog;
	FormTimerTask(
            final r20pm activity,
            final ProgressDialog progressDialog,
			final Timer timer,
				final String ticketCode,
				final String personCode,
				final String courseCode,
				final String percent) {
	    this.activity = activity;
	    this.progressDialog = progressDialog;
		this.timer = timer;
        this.ticketCode = ticketCode;
        this.personCode = personCode;
        this.courseCode = courseCode;
        this.percent = percent;
	}
	@Override
	public void run() {
		// Passing this lets the runnable reach the activity and its tick counter through
		// task.activity.
		activity.runOnUiThread(
		        new FormResultRunnable(
		                this,
		                progressDialog,
		                timer,
		                ticketCode,
		                personCode,
		                courseCode,
		                percent));
	}
}
