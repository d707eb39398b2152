/*
 * Timer task that, on each tick, posts a PollTimerTask3 carrying this task, the dialog, the timer
 * and the message to the activity's UI thread, because the Timer runs it on a background thread.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class DialogTimerTask extends TimerTask {
    DialogTimerTask(VarizporsantBeDaraee activity,ProgressDialog progressDialog,Timer timer, String message){
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.timer = timer;
        this.message = message;
    }
    final VarizporsantBeDaraee activity;
    private final ProgressDialog progressDialog;
    private final Timer timer;
    private final  String message;

    @Override
    public void run() {

        activity.runOnUiThread(new PollTimerTask3(this,progressDialog,timer,message));


    }
}
