/*
 * On each timer tick, posts a fresh VarizjayezeResponseHandler to the activity's UI thread. The
 * handler carries this task, the dialog, the timer and both codes. The handler reaches
 * requestCount and finish through the activity field.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class VarizjayezeTimeoutTask extends TimerTask {
    final Varizjayeze activity;
    private final ProgressDialog progressDialog;
    private final Timer timer;
    private final String shakhsCode;
    private final String enteghalCode;

    VarizjayezeTimeoutTask(Varizjayeze activity, ProgressDialog progressDialog, Timer timer, String shakhsCode, String enteghalCode) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.timer = timer;
        this.shakhsCode = shakhsCode;
        this.enteghalCode = enteghalCode;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new VarizjayezeResponseHandler(this, progressDialog, timer, shakhsCode, enteghalCode));
    }
}
