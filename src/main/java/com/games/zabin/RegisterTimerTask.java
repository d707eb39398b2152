/*
 * TimerTask that, on each tick of the Timer it is scheduled on, posts a new RegisterTimerRunnable
 * to the activity's UI thread, passing on the dialog, timer and submission values. Timer callbacks
 * run on the timer's own background thread, so the dialog, toasts and finish calls must be handed
 * over with runOnUiThread.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class RegisterTimerTask extends TimerTask {
    final groupform activity;
    private final ProgressDialog progress;
    private final Timer timer;
    private final String shareId;
    private final String noe;
    private final String codeShakhs;
    private final String remainingShares;
    private final String payText;

    RegisterTimerTask(groupform activity, ProgressDialog progress, Timer timer, String shareId, String noe, String codeShakhs, String remainingShares, String payText) {
        this.activity = activity;
        this.progress = progress;
        this.timer = timer;
        this.shareId = shareId;
        this.noe = noe;
        this.codeShakhs = codeShakhs;
        this.remainingShares = remainingShares;
        this.payText = payText;
    }

    @Override
    public void run() {
        this.activity.runOnUiThread(new RegisterTimerRunnable(this, this.progress, this.timer, this.shareId, this.noe, this.codeShakhs, this.remainingShares, this.payText));
    }
}
