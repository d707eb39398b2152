/*
 * Runs on the Timer's thread and, on each tick, posts a new PollResultRunnable4 to the UI thread
 * with this task, its dialog, timer and payload. That runnable is what updates the views.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class UiPollTask extends TimerTask {

    final r13 activity;
    private final ProgressDialog progressDialog;
    private final Timer timer;
    private final String payload;

    UiPollTask( r13 activity, ProgressDialog dlg,
                Timer pollTimer, String postData) {
        this.activity = activity;
        this.progressDialog = dlg;
        this.timer = pollTimer;
        this.payload = postData;
    }

    @Override
    public void run() {
        activity.runOnUiThread(
                new PollResultRunnable4(
                        this,
                        progressDialog, timer, payload));
    }
}
