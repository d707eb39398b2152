/*
 * On each timer tick, posts a new RequestResultCheck to the VarizporsantBeDaraee activity's UI
 * thread, built from this task, the dialog, the timer and both codes. This way the work for each
 * tick runs on the thread that may touch views.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class VarizporsantBeDaraeeTimeoutTask extends TimerTask {
    /**
     * Package-visible so the posted runnable can reach the activity through this task.
     */
    final VarizporsantBeDaraee activity;
    private final ProgressDialog progressDialog;
    private final Timer timer;
    private final String shakhsCode;
    private final String enteghalCode;

    VarizporsantBeDaraeeTimeoutTask(VarizporsantBeDaraee activity, ProgressDialog progressDialog, Timer timer, String shakhsCode, String enteghalCode) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.timer = timer;
        this.shakhsCode = shakhsCode;
        this.enteghalCode = enteghalCode;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new RequestResultCheck(this, progressDialog, timer, shakhsCode, enteghalCode));
    }
}
