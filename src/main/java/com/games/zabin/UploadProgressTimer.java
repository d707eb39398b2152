package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Timer tick for a single-form delete on the Archive screen; it hands the four strings, the dialog
 * and the timer to a SerialDeletePoller on the UI thread.
 */
class UploadProgressTimer extends TimerTask {

    private final ProgressDialog dialog;
    private final Timer timer;
    private final String firstText;
    private final String secondText;
    private final String thirdText;
    private final String fourthText;
    final Archive archive;

    UploadProgressTimer(Archive archive, ProgressDialog dialog, Timer timer, String s, String s1, String s2, String s3) {
        this.archive = archive;
        this.dialog = dialog;
        this.timer = timer;
        firstText = s;
        secondText = s1;
        thirdText = s2;
        fourthText = s3;
    }

    @Override
    public void run() {
        // This runs on the Timer thread. A new SerialDeletePoller is posted to the UI thread on
        // every tick, each with the same dialog, timer and strings.
        archive.runOnUiThread(new SerialDeletePoller(this, dialog, timer, firstText, secondText, thirdText, fourthText));
    }
}
