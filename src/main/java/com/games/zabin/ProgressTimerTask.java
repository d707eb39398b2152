/*
 * Timer task that posts a fresh ProgressUiUpdater to the activity's UI thread on each tick. That
 * updater counts the polls and cancels this timer once a reply is shown, on a "noteam" reply, or
 * at the 25th poll.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {
    final r15mradikal activity;
    private final ProgressDialog dialog;
    private final String query;
    private final Timer timer;

    ProgressTimerTask(r15mradikal r155mradikal1, ProgressDialog progressDialog, Timer timer2, String str) {
        this.activity = r155mradikal1;
        this.dialog = progressDialog;
        this.timer = timer2;
        this.query = str;
    }

    @Override
    public void run() {
        this.activity.runOnUiThread(new ProgressUiUpdater(this, this.dialog, this.timer, this.query));
    }
}
