/*
 * Timer task that, on each tick, hands its progress dialog, timer and three strings to a new
 * PollRemovalTask and runs it on the owning Archive's UI thread.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class ArchiveSubmitTask extends TimerTask {

    private final ProgressDialog dialog;
    private final Timer timer;
    private final String firstText;
    private final String secondText;
    private final String thirdText;
    final Archive owner;

    ArchiveSubmitTask(Archive archive, ProgressDialog dialog2, Timer timer2, String s, String s1, String s2) {
        super();
        this.owner = archive;
        dialog = dialog2;
        timer = timer2;
        firstText = s;
        secondText = s1;
        thirdText = s2;
    }

    @Override
    public void run() {
        // TimerTask.run executes on the Timer's background thread, so the UI work is posted
        // through runOnUiThread instead of being done here.
        owner.runOnUiThread(new PollRemovalTask(this, dialog, timer, firstText, secondText, thirdText));
    }
}
