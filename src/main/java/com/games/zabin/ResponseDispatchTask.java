/*
 * Timer task that, on each tick, hands a ResponseHandlerRunnable2 to r16p's UI thread with the
 * same dialog, timer and four strings it was built with. The hand-off is needed because
 * TimerTask.run executes on the Timer's background thread and the handler updates views.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class ResponseDispatchTask extends TimerTask {
    final r16p activity;

    private final ProgressDialog progressDialog;

    private final String value1;

    private final String value2;

    private final String value3;

    private final String value4;

    private final Timer timer;

    ResponseDispatchTask(r16p activity, ProgressDialog dialog, Timer timer, String v1, String v2, String v3, String v4) {
        super();
        this.activity = activity;
        this.progressDialog = dialog;
        this.timer = timer;
        this.value1 = v1;
        this.value2 = v2;
        this.value3 = v3;
        this.value4 = v4;
    }

    public void run() {
        activity.runOnUiThread(new ResponseHandlerRunnable2(this, this.progressDialog, this.timer, this.value1, this.value2, this.value3, this.value4));
    }
}
