/*
 * A timer task that posts a new PaymentPollRunnable to the FormRandom UI thread on every tick. It
 * hands on its dialog, timer, plan and request values, including extra, unchanged, so the runnable
 * can rebuild the right request type on timeout.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class PaymentPollTask extends TimerTask {
    private final String plan;
    private final Timer timer;
    private final String user;
    private final ProgressDialog progressDialog;
    private final String password;
    private final String extra;
    private final String token;
    final FormRandom formRandom;

    PaymentPollTask(FormRandom param, ProgressDialog progressDialog, Timer timer, String plan, String user, String password, String token, String extra) {
        this.formRandom = param;
        this.progressDialog = progressDialog;
        this.timer = timer;
        this.plan = plan;
        this.user = user;
        this.password = password;
        this.token = token;
        this.extra = extra;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public void run() {
        // Timer ticks run on the timer's own thread, so the dialog, toasts and shared fields are
        // touched only inside the posted runnable.
        this.formRandom.runOnUiThread(new PaymentPollRunnable(this, progressDialog, timer, plan, user, password, token, extra));
    }
}
