/*
 * Timer task that message.sendAndWait schedules every 1000 ms after a 1 ms delay. Each tick runs
 * on the Timer's background thread, so it only hands the same dialog, timer and request values to
 * a RequestPollUiTask on the UI thread, where the dialog and toasts can be touched.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class RequestPollTimerTask extends TimerTask {
    final message activity;
    private final ProgressDialog dialog;
    private final Timer timer;
    private final String command;
    private final String name;
    private final String token;

    RequestPollTimerTask(message msg, ProgressDialog dialog, Timer timer, String command, String name, String token) {
        this.activity = msg;
        this.dialog = dialog;
        this.timer = timer;
        this.command = command;
        this.name = name;
        this.token = token;
    }

    public void run() {
        message infoActivity = this.activity;
        infoActivity.runOnUiThread(new RequestPollUiTask(this, dialog, timer, command, name, token));
    }
}
