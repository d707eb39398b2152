/*
 * Timer task for the form submission: each run posts a new SubmitResultRunnable to the UI thread
 * through runOnUiThread. It passes along the dialog, the timer the runnable must cancel and the
 * four form values, so the runnable can rebuild a PostFormTask2.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class SubmitTimerTask2 extends TimerTask {
    final r14p activity;
    private final ProgressDialog dialog;
    private final Timer timer;
    private final String tik;
    private final String personCode;
    private final String courseCode;
    private final String percent;

    SubmitTimerTask2(r14p activity, ProgressDialog dialog, Timer timer, String tik, String personCode, String courseCode, String percent) {
        this.activity = activity;
        this.dialog = dialog;
        this.timer = timer;
        this.tik = tik;
        this.personCode = personCode;
        this.courseCode = courseCode;
        this.percent = percent;
    }

    public void run() {
        activity.runOnUiThread(new SubmitResultRunnable(this, dialog, timer, tik, personCode, courseCode, percent));
    }
}
