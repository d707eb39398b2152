/*
 * Timer callback for an editprofile screen. When the Timer fires, it passes its progress dialog,
 * timer and url on to UpdateTimeoutRunnable.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class UpdateTimerTask extends TimerTask {

    final editprofile activity;
    private final ProgressDialog progressDialog;
    private final Timer timer;
    private final String url;

    UpdateTimerTask(editprofile activity,final ProgressDialog progressDialog, final Timer timer, String url) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.timer = timer;
        this.url = url;
    }

    @Override
    public void run() {

        // run executes on the Timer's own thread, and views may only change on the UI thread.
        activity.runOnUiThread(new UpdateTimeoutRunnable(this,progressDialog,timer,url));
    }
}
