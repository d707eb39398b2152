/*
 * Timer task for the team request poll. On each tick of the Timer's background thread, it posts a
 * new PollResultHandler2 to the activity's UI thread along with the dialog, the timer and the
 * request data.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class PollingTask extends TimerTask
{
    private final ProgressDialog progressDialog;
    private final Timer timer;
    final r13radikal activity;
    private final String requestData;

    PollingTask(r13radikal activity, ProgressDialog progressDialog, Timer timer, String requestData)
    {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.timer = timer;
        this.requestData = requestData;
    }

    @Override
    public void run()
    {
        activity.runOnUiThread(new PollResultHandler2(this, progressDialog, timer, requestData));
    }
}
