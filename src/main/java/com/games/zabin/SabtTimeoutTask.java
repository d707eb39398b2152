/*
 * Timer task for the wait after an answer is submitted. Each time the Timer fires, it posts a
 * SabtTimeoutUpdater to the activity's UI thread, carrying the same dialog, timer and form values.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class SabtTimeoutTask extends TimerTask {
        final soalfarhangi activity;
        private final ProgressDialog dialog;
        private final Timer timer;
        private final String key;
        private final String nameValue;
        private final String mobileValue;
        private final String extraValue;

        SabtTimeoutTask(soalfarhangi activity, ProgressDialog dialog, Timer timer, String key, String nameValue, String mobileValue, String extraValue) {
            this.activity = activity;
            this.dialog = dialog;
            this.timer = timer;
            this.key = key;
            this.nameValue = nameValue;
            this.mobileValue = mobileValue;
            this.extraValue = extraValue;
        }

        public void run() {
            // TimerTask.run executes on the Timer's background thread, so the dialog and toasts
            // are handled by the runnable on the UI thread instead.
            this.activity.runOnUiThread(new SabtTimeoutUpdater(this, this.dialog, this.timer, this.key, this.nameValue, this.mobileValue, this.extraValue));
        }
    }
