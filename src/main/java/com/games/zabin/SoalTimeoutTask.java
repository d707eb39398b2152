/*
 * Timer task for the wait while a question is fetched. Each firing hands a SoalTimeoutUpdater to
 * the activity's UI thread, because TimerTask.run executes on the Timer's own background thread.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class SoalTimeoutTask extends TimerTask {
        final soalfarhangi activity;
        private final ProgressDialog progressDialog;
        private final Timer timer;
        private final String key;

        SoalTimeoutTask(soalfarhangi activity, ProgressDialog progressDialog, Timer timer, String key) {
            this.activity = activity;
            this.progressDialog = progressDialog;
            this.timer = timer;
            this.key = key;
        }

        public void run() {
            this.activity.runOnUiThread(new SoalTimeoutUpdater(this, this.progressDialog, this.timer, this.key));
        }
    }
