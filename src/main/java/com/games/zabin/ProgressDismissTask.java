/*
 * Timer task that hands a ResultPoller, built from its dialog, timer and message, to runOnUiThread
 * on the r14m instance.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class ProgressDismissTask extends TimerTask {
   final r14m form;
   private final ProgressDialog progressDialog;
   private final String message;
   private final Timer timer;

   ProgressDismissTask(r14m activity, ProgressDialog progressDialog, Timer timer, String message) {
      this.form = activity;
      this.progressDialog = progressDialog;
      this.timer = timer;
      this.message = message;
   }

   @Override
   public void run() {
      // TimerTask.run executes on the Timer's own thread, so the poller is posted instead.
      this.form.runOnUiThread(new ResultPoller(this, this.progressDialog, this.timer, this.message));
   }
}
