/*
 * Timer task for polling a form submission: each tick wraps its dialog, timer and four texts in a
 * new FormSubmitResultHandler and runs it on the r15m form's UI thread, where the reply is
 * checked.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class FormSubmitTask extends TimerTask {

    private final ProgressDialog dialog;
    private final Timer timer;
    private final String firstText;
    private final String secondText;
    private final String thirdText;
    private final String fourthText;
    final r15m form;

    FormSubmitTask(r15m form, ProgressDialog dialog2, Timer timer2, String s, String s1, String s2, String s3) {
        super();
        this.form = form;

        dialog = dialog2;
        timer = timer2;
        firstText = s;
        secondText = s1;
        thirdText = s2;
        fourthText = s3;
    }

    @Override
    public void run() {
        // The handler cancels the shared timer once a reply is handled, which is the only way this
        // task stops repeating.
        form.runOnUiThread(new FormSubmitResultHandler(this, dialog, timer, firstText, secondText, thirdText, fourthText));
    }
}
