/*
 * Timer task that, on each firing, hands its dialog, timer and message to a ResponseHandler2 run
 * on the r13khord activity's UI thread, since java.util.Timer runs tasks on its own background
 * thread.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class LoadingTimeoutTask extends TimerTask {
    final r13khord task;
    private final ProgressDialog dialog;
    private final Timer timer;
    private final String message;

    LoadingTimeoutTask(r13khord task, ProgressDialog dialog, Timer timer, String message) {
        super();
        this.task = task;
        this.dialog = dialog;
        this.timer = timer;
        this.message = message;
    }

    @Override
    public void run() {
        this.task.runOnUiThread(new ResponseHandler2(this, this.dialog, this.timer, this.message));
    }
}
