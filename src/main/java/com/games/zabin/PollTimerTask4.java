/*
 * Hands each timer tick to the UI thread: run posts a new PollResultRunnable6 through
 * runOnUiThread, carrying this task's dialog, query and the same Timer that the runnable cancels
 * to stop polling.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class PollTimerTask4 extends TimerTask {
    final r14p activity;
    private final ProgressDialog dialog;
    private final Timer timer;
    private final String query;

    PollTimerTask4(r14p activity, ProgressDialog dialog, Timer timer, String query) {
        this.activity = activity;
        this.dialog = dialog;
        this.timer = timer;
        this.query = query;
    }

    public void run() {
        activity.runOnUiThread(new PollResultRunnable6(this, dialog, timer, query));
    }
}
