/*
 * Timer task whose every tick posts a new ReportResultRunnable, carrying the same dialog, timer
 * and form values, to the form's UI thread. Timer runs its tasks on a background thread, and the
 * runnable updates views and shows toasts, so that work must be handed to the UI thread.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class ReportTimerTask extends TimerTask {
    final r14m form;
    private final ProgressDialog progress;
    private final Timer timer;
    private final String tik;
    private final String shakhs;
    private final String codeM;
    private final String percent;

    ReportTimerTask(r14m formActivity, ProgressDialog dialog, Timer timer, String s, String s1, String s2, String s3) {
        this.form = formActivity;
        this.progress = dialog;
        this.timer = timer;
        this.tik = s;
        this.shakhs = s1;
        this.codeM = s2;
        this.percent = s3;
    }

    @Override
    public void run() {
        form.runOnUiThread(new ReportResultRunnable(this, progress, timer, tik, shakhs, codeM, percent));
    }
}
