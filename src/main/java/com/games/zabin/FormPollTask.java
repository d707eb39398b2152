/*
 * Timer task that, on each tick, passes one poll of the form-submission result to the UI thread;
 * the FormResponseRunnable it creates decides when the shared timer stops.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class FormPollTask extends TimerTask {
    final r15p activity;
    private final ProgressDialog progressDialog;
    private final Timer timer;
    private final String formValue1;
    private final String formValue2;
    private final String formValue3;
    private final String formValue4;

    FormPollTask(r15p activity, ProgressDialog progressDialog, Timer timer,
                 String formValue1, String formValue2, String formValue3, String formValue4) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.timer = timer;
        this.formValue1 = formValue1;
        this.formValue2 = formValue2;
        this.formValue3 = formValue3;
        this.formValue4 = formValue4;
    }

    @Override
    public void run() {
        // A TimerTask runs on the timer's background thread, so the view and dialog work is posted
        // to the UI thread instead.
        activity.runOnUiThread(new FormResponseRunnable(
                this, progressDialog, timer,
                formValue1, formValue2, formValue3, formValue4
        ));
    }
}
