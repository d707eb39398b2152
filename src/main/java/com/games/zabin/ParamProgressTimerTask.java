/*
 * Timer task that, on every tick, moves work onto the r15mradikal activity's UI thread. It does
 * this by posting a new FormStatusChecker built from this task's dialog, timer and four strings.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class ParamProgressTimerTask extends TimerTask {
    final r15mradikal activity;
    private final ProgressDialog dialog;
    private final String mode;
    private final String code;
    private final String token;
    private final String extra;
    private final Timer timer;

    ParamProgressTimerTask(r15mradikal r155mradikal1, ProgressDialog progressDialog, Timer timer2, String str, String str2, String str3, String str4) {
        this.activity = r155mradikal1;
        this.dialog = progressDialog;
        this.timer = timer2;
        this.mode = str;
        this.code = str2;
        this.token = str3;
        this.extra = str4;
    }

    @Override
    public void run() {
        // Timer callbacks run on the Timer's own thread, so view work is handed to runOnUiThread
        // instead of being done here.
        this.activity.runOnUiThread(new FormStatusChecker(this, this.dialog, this.timer, this.mode, this.code, this.token, this.extra));
    }
}
