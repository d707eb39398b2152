/*
 * On each timer tick, posts a fresh VarizporsantResponseHandler to the activity's UI thread. The
 * handler carries this task, the dialog, the timer and both codes. The handler reaches
 * requestCount and finish through the activity field.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class VarizporsantTimeoutTask extends TimerTask {
    final Varizporsant activity;
    private final ProgressDialog progressDialog;
    private final Timer timer;
    private final String shakhsCode;
    private final String enteghalCode;

    VarizporsantTimeoutTask(Varizporsant activity, ProgressDialog progressDialog, Timer timer, String shakhsCode, String enteghalCode) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.timer = timer;
        this.shakhsCode = shakhsCode;
        this.enteghalCode = enteghalCode;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new VarizporsantResponseHandler(this, progressDialog, timer, shakhsCode, enteghalCode));
    }
}
