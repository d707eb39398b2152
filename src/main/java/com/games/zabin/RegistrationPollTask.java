/*
 * A timer task that posts a new RegistrationPollRunnable to the FormRandom UI thread on every
 * tick, handing on its dialog, timer, plan and request values unchanged.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class RegistrationPollTask extends TimerTask {
    private final String plan;
    private final Timer timer;
    private final String user;
    private final ProgressDialog progressDialog;
    private final String password;
    private final String token;
    final FormRandom formRandom;

    RegistrationPollTask(FormRandom param, ProgressDialog progressDialog, Timer timer, String plan, String user, String password, String token) {
        this.formRandom = param;
        this.progressDialog = progressDialog;
        this.timer = timer;
        this.plan = plan;
        this.user = user;
        this.password = password;
        this.token = token;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public void run() {
        // Timer ticks run on the timer's own thread, so the dialog, toasts and shared fields are
        // touched only inside the posted runnable.
        this.formRandom.runOnUiThread(new RegistrationPollRunnable(this, progressDialog, timer, plan, user, password, token));
    }
}
