package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Each timer tick posts a poll of teamgroupsabtbaidteam.lastResult to the UI thread, since the
 * dialog and toasts must be touched there.
 */
class JoinTimerTask extends TimerTask {
    final teamgroupsabtbaidteam activity;
    private final ProgressDialog dialog;
    private final Timer timer;
    private final String teamCode;
    private final String idTeam;
    private final String nameFamily;
    private final String licenseValue;

    JoinTimerTask(teamgroupsabtbaidteam activity, ProgressDialog dialog, Timer timer,
                  String teamCode, String idTeam, String nameFamily, String licenseValue) {
        this.activity = activity;
        this.dialog = dialog;
        this.timer = timer;
        this.teamCode = teamCode;
        this.idTeam = idTeam;
        this.nameFamily = nameFamily;
        this.licenseValue = licenseValue;
    }

    @Override
    public void run() {
        // The timer calls this on its own thread. Each tick posts a new runnable, but all of them
        // share the same dialog and timer, so whichever tick finishes can cancel both.
        activity.runOnUiThread(new JoinPollRunnable(this, dialog, timer, teamCode, idTeam, nameFamily, licenseValue));
    }
}
