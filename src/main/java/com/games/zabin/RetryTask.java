/*
 * A timer task that, each time its timer fires, passes its stored owner, dialog, timer and two
 * strings to a new ResponseHandlerTask run on the owner's UI thread.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class RetryTask extends TimerTask {
    private final Timer timer;
    private final String textOne;
    private final String textTwo;
    private final ProgressDialog progressDialog;
    final javabieserver owner;

    RetryTask(javabieserver owner, ProgressDialog progressDialog, Timer timer, String textOne, String textTwo) {
        super();
        this.owner = owner;
        this.progressDialog = progressDialog;
        this.timer = timer;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

    @Override
    public void run() {
        // Timer runs tasks on its own background thread, so the work is posted to the activity's
        // UI thread through runOnUiThread rather than run here.
        this.owner.runOnUiThread(new ResponseHandlerTask(this, this.progressDialog, this.timer, this.textOne, this.textTwo));
    }
}
