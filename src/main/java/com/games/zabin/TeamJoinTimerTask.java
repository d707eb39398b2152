/*
 * Timer task for the team-join wait. Each run hands a new TeamJoinPollRunnable, carrying the same
 * dialog, timer and strings, to group.runOnUiThread, because the Timer thread must not touch the
 * dialog or show toasts itself.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class TeamJoinTimerTask extends TimerTask {
    final teamgroup group;
    private final ProgressDialog dialog;
    private final Timer timer;
    private final String code;
    private final String teamName;
    private final String key;
    private final String extra;

    TeamJoinTimerTask(teamgroup g, ProgressDialog p, Timer t,
                      String code, String name, String key, String extra) {
        this.group = g; this.dialog = p; this.timer = t;
        this.code = code; this.teamName = name; this.key = key; this.extra = extra;
    }

    @Override
    public void run() {
        group.runOnUiThread(new TeamJoinPollRunnable(this, dialog, timer, code, teamName, key, extra));
    }
}
