/*
 * On each timer tick, posts a new VarizjayezeBalanceResponseHandler to the activity's UI thread,
 * because the timer thread must not touch views. It passes on the dialog, timer and code so that
 * the handler can stop the poll.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class VarizjayezeBalanceTimeoutTask extends TimerTask {
    /**
     * Package-visible so the handler can use requestCount, numberInput and finish.
     */
    final Varizjayeze activity;
    private final ProgressDialog progressDialog;
    private final Timer timer;
    private final String code;

    VarizjayezeBalanceTimeoutTask(Varizjayeze activity, ProgressDialog progressDialog, Timer timer, String code) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.timer = timer;
        this.code = code;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new VarizjayezeBalanceResponseHandler(this, progressDialog, timer, code));
    }
}
