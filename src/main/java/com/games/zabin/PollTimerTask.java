/*
 * A Timer task whose run executes on the Timer's own thread, so it posts a new PollResultUpdater,
 * carrying this task, dialog, timer and url, to the activity's UI thread.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class PollTimerTask extends TimerTask {
    final r16pradikal activity;

    private final  ProgressDialog dialog;
    private final String url;
    private final Timer timer;

    PollTimerTask(r16pradikal activity, ProgressDialog dialog, Timer timer, String url) {
        this.activity = activity;
        this.dialog = dialog;
        this.timer = timer;
        this.url = url;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new PollResultUpdater(this, dialog, timer, url));
    }
}
