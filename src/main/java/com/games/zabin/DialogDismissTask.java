/*
 * TimerTask that, when its Timer fires, moves work from the Timer's background thread to the UI
 * thread by posting a ResponseParseRunnable built from this task, the dialog, the timer and the
 * message.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class DialogDismissTask extends TimerTask
{
    private final ProgressDialog dialog;
    private final Timer timer;
    private final String message;
    final r16p activity;
    DialogDismissTask(r16p activity, ProgressDialog dialog, Timer timer, String message) {
        this.activity = activity;
        this.dialog = dialog;
        this.timer = timer;
        this.message = message;
    }
    @Override
    public void run()
    {
        // run() executes on the Timer's thread, so the dialog and views are handed to the UI
        // thread instead of being touched here.
        activity.runOnUiThread(new ResponseParseRunnable(this, dialog, timer, message));
    }
}
