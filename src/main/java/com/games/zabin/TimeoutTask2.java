/*
 * TimerTask that on each run posts a new TimeoutRunnable2 to index1's UI thread, passing on its
 * dialog, timer and message, since views may only be changed there.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class TimeoutTask2 extends TimerTask {
	TimeoutTask2(final index1 owner, final ProgressDialog dialog, final Timer timer, final String message) {
	      this.owner = owner;
	      this.dialog = dialog;
	      this.timer = timer;
	      this.message = message;
	   }

	   public void run() {
	      this.owner.runOnUiThread(new TimeoutRunnable2(this, this.dialog, this.timer, this.message));
	   }
	   final index1 owner;
	   private final ProgressDialog dialog;
	   private final Timer timer;
	   private final String message;
	}
