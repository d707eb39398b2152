/*
 * TimerTask that a java.util.Timer runs on its own background thread. Each run posts a
 * PollResultRunnable3 to the owner's UI thread, passing along the dialog, the timer and the
 * request fields so the runnable can update the UI and stop the timer.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class PollTask2 extends TimerTask {
    final modir owner;
    private final ProgressDialog dialog;
    private final Timer timer;
    private final String operation;
    private final String rowId;
    private final String shakhsCode;
    private final String barge;

    PollTask2(modir owner, ProgressDialog dialog, Timer timer,
              String operation, String rowId, String shakhsCode, String barge) {
        this.owner = owner;
        this.dialog = dialog;
        this.timer = timer;
        this.operation = operation;
        this.rowId = rowId;
        this.shakhsCode = shakhsCode;
        this.barge = barge;
    }

    @Override
    public void run() {
        // The hop to the UI thread is needed because the runnable cancels a dialog and shows
        // toasts.
        owner.runOnUiThread(new PollResultRunnable3(this, dialog, timer,
                operation, rowId, shakhsCode, barge));
    }
}
