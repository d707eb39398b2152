/*
 * Timer task for the form submission poll. Each time the Timer fires on its background thread, it
 * posts a new FormPollResultHandler to the activity's UI thread. The dialog, the timer and the
 * four request arguments are passed along, because views may only be touched on the UI thread.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class FormPollTask6 extends TimerTask
{
    private final ProgressDialog progressDialog;
    private final Timer timer;
    private final String firstArg;
    private final String secondArg;
    private final String thirdArg;
    private final String fourthArg;

    final r13radikal activity;

    FormPollTask6(r13radikal activity, ProgressDialog progressDialog, Timer timer, String firstArg, String secondArg, String thirdArg, String fourthArg)
    {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.timer = timer;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    @Override
    public void run()
    {
        activity.runOnUiThread(new FormPollResultHandler(this, progressDialog, timer, firstArg, secondArg, thirdArg, fourthArg));
    }
}
