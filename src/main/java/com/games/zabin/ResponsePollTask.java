/*
 * Timer task that, on each tick, posts a ResponseHandlerRunnable to the UI thread with this task,
 * the dialog, the timer and requestParams; that runnable reads the reply and decides when the
 * timer stops.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class ResponsePollTask extends TimerTask {
    final r15p activity;
    private final ProgressDialog progressDialog;
    private final Timer timer;
    private final String requestParams;

    ResponsePollTask(r15p activity, ProgressDialog progressDialog, Timer timer, String requestParams) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.timer = timer;
        this.requestParams = requestParams;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new ResponseHandlerRunnable(this, progressDialog, timer, requestParams));
    }
}
