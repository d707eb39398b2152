/*
 * Timer task that, on each run, passes the form-submission state to a new FormResponseHandler on
 * the activity's UI thread. That state is the dialog, the timer and the four request values.
 * java.util.Timer runs its tasks on its own background thread, so views can only be touched after
 * this hand-off.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class FormPollTask2 extends TimerTask {
    final r16khord activity;
    private final ProgressDialog progressDialog;
    private final Timer timer;
    private final String tik;

    private final String codeShakhs;
    private final String codeM;
    private final String percent;

    FormPollTask2(r16khord activity, ProgressDialog progressDialog, Timer timer, String tik, String codeShakhs, String codeM, String percent) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.timer = timer;
        this.tik = tik;
        this.codeShakhs = codeShakhs;
        this.codeM = codeM;
        this.percent = percent;
    }

    /**
     * A fresh handler is posted on every tick; the reply it checks lives in r16khord.userName, not
     * in this task.
     */
    public void run() {
        this.activity.runOnUiThread(new FormResponseHandler(this,progressDialog, timer, tik, codeShakhs, codeM, percent));
    }
}
