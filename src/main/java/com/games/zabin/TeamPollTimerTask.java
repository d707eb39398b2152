/*
 * A Timer task that holds one request's progress dialog, timer, query, team name, team code and
 * match id. Because TimerTask.run executes on the Timer's own thread, each tick builds a new
 * RequestTimeoutTask from these values and posts it to the activity's UI thread.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class TeamPollTimerTask extends TimerTask {
    final r16pradikal activity;

    private final ProgressDialog dialog;
    private final String matchId;
    private final String query;
    private final String teamName;
    private final String teamCode;
    private final Timer timer;

    TeamPollTimerTask(r16pradikal activity, ProgressDialog dialog, Timer timer, String query, String teamName, String teamCode, String matchId) {
        this.activity = activity;
        this.dialog = dialog;
        this.timer = timer;
        this.query = query;
        this.teamName = teamName;
        this.teamCode = teamCode;
        this.matchId = matchId;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new RequestTimeoutTask(this, dialog, timer, query, teamName, teamCode, matchId));
    }
}
