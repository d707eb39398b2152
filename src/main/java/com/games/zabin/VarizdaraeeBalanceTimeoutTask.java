/*
 * On each timer tick, posts a new VarizdaraeeBalanceResponseHandler to the activity's UI thread,
 * because the timer thread must not touch views. It passes on the dialog, timer and code so that
 * the handler can end the poll.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class VarizdaraeeBalanceTimeoutTask extends TimerTask {
    /**
     * Package-visible so the handler can reach requestCount, numberInput and finish.
     */
    final Varizdaraee activity;
    private final ProgressDialog progressDialog;
    private final Timer timer;
    private final String code;

    VarizdaraeeBalanceTimeoutTask(Varizdaraee activity, ProgressDialog progressDialog, Timer timer, String code) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.timer = timer;
        this.code = code;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new VarizdaraeeBalanceResponseHandler(this, progressDialog, timer, code));
    }
}
