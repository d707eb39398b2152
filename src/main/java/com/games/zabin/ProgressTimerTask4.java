/*
 * Timer task whose run method, called on the Timer's background thread, posts a CommentTimeoutTask
 * to the AppAddComment UI thread, passing this task, the progress dialog, the timer and both
 * strings.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class ProgressTimerTask4 extends TimerTask {
    final AppAddComment activity;
    private final String firstArg;
    private final ProgressDialog progressDialog;
    private final String secondArg;
    private final Timer timer;

    ProgressTimerTask4(AppAddComment appAddComment, ProgressDialog progressDialog, Timer timer, String firstArg, String secondArg) {
        this.activity = appAddComment;
        this.progressDialog = progressDialog;
        this.timer = timer;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    public void run() {
        // runOnUiThread is needed because the timer thread may not touch views such as the
        // progress dialog.
        this.activity.runOnUiThread(new CommentTimeoutTask(this, this.progressDialog, this.timer, this.firstArg, this.secondArg));
    }
}
