package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class ProgressDismissTask extends TimerTask {
   final FormActivity activity;
   private final ProgressDialog progressDialog;
   private final String message;
   private final Timer timer;

   ProgressDismissTask(FormActivity activity, ProgressDialog progressDialog, Timer timer, String message) {
      this.activity = activity;
      this.progressDialog = progressDialog;
      this.timer = timer;
      this.message = message;
   }

   @Override
   public void run() {
      this.activity.runOnUiThread(new ResultPoller(this, this.progressDialog, this.timer, this.message));
   }
}
