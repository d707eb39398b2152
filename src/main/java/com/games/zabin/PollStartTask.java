/*
 * A timer task that, on each run, posts a FormResultChecker to the UI thread through the r13
 * instance. It passes itself along with the dialog, the timer and four strings it was built with.
 * It does no work of its own and never cancels the timer itself.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class PollStartTask extends TimerTask {

    final r13 activity;
    private final ProgressDialog progressDialog;
    private final Timer timer;
    private final String firstText;
    private final String secondText;
    private final String thirdText;
    private final String fourthText;

    PollStartTask( r13 activity,
                   ProgressDialog dlg, Timer pollTimer,
                   String base64Url, String serverUrl,
                   String fallbackUrl, String itemId) {
        this.activity = activity;
        this.progressDialog = dlg;
        this.timer = pollTimer;
        // The four strings are kept in constructor order and handed to FormResultChecker in that
        // same order, so argument order must match on both sides.
        this.firstText = base64Url;
        this.secondText = serverUrl;
        this.thirdText = fallbackUrl;
        this.fourthText = itemId;
    }

    @Override
    public void run() {
        activity.runOnUiThread(
                new FormResultChecker(
                        this,
                        progressDialog, timer,
                        firstText, secondText,
                        thirdText, fourthText));
    }
}
