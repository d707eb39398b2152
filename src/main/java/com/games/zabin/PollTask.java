/*
 * Timer task whose every tick runs a new PollResultHandler on the r15m form's UI thread, handing
 * over the progress dialog, timer and text it was built with.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class PollTask extends TimerTask {

    private final ProgressDialog dialog;
    private final Timer timer;
    private final String text;

    final r15m form;

    PollTask(r15m form, ProgressDialog dialog2, Timer timer2, String s) {
        super();
        this.form = form;

        this.dialog = dialog2;
        this.timer = timer2;
        this.text = s;
    }

    @Override
    public void run() {
        form.runOnUiThread(new PollResultHandler(this, this.dialog, this.timer, this.text));
    }
}
