/*
 * Timer task that, each time the Timer fires, posts a FormPollTask5 to the owner activity's UI
 * thread, passing on the progress dialog, the timer and the four string values unchanged. Going
 * through runOnUiThread makes the posted work run on the UI thread rather than on the Timer's own
 * thread.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class SubmitTimerTask extends TimerTask {
    final r13khord owner;
    private final ProgressDialog dialog;
    private final Timer timer;
    private final String firstValue;
    private final String secondValue;
    private final String thirdValue;
    private final String fourthValue;

    SubmitTimerTask(r13khord owner, ProgressDialog dialog, Timer timer, String firstValue, String secondValue, String thirdValue, String fourthValue) {
        super();
        this.owner = owner;
        this.dialog = dialog;
        this.timer = timer;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
    }

    @Override
    public void run() {
        this.owner.runOnUiThread(new FormPollTask5(this, this.dialog, this.timer, this.firstValue, this.secondValue, this.thirdValue, this.fourthValue));
    }
}
