/*
 * Timer task that posts a new ResponseHandler to the activity's UI thread on each run, passing
 * along the dialog, the timer and the request code. This way the reply in r16khord.dataPath is
 * checked, and the views are updated, on the UI thread.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class ResponsePollTask2 extends TimerTask {
    final r16khord activity;
    private final ProgressDialog progressDialog;
    private final Timer timer;
    private final String code;

    ResponsePollTask2(r16khord activity, ProgressDialog progressDialog, Timer timer, String code) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.timer = timer;
        this.code = code;
    }

    public void run() {
        this.activity.runOnUiThread(new ResponseHandler(this ,progressDialog, timer, code));
    }
}
