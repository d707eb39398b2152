/*
 * Timer task that, on each scheduled run, posts a new ProgressTickRunnable to the
 * teamgroupozvtaeed activity's UI thread, passing along the dialog, timer and three strings
 * unchanged. The dialog, toasts and activity fields are then handled in that runnable on the UI
 * thread, not on the timer thread.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class ProgressTimerTask3 extends TimerTask
{
  final teamgroupozvtaeed activity;
  private final ProgressDialog dialog;
  private final Timer timer;
  private final String code;
  private final String key;
  private final String message;
  
  ProgressTimerTask3 (teamgroupozvtaeed paramActivity, ProgressDialog paramProgressDialog, Timer paramTimer, String paramString1, String paramString2, String paramString3)
  {
    this.activity = paramActivity;
    this.dialog = paramProgressDialog;
    this.timer = paramTimer;
    this.code = paramString1;
    this.key = paramString2;
    this.message = paramString3;
  }
  
  public void run ()
  {
    this.activity.runOnUiThread(new ProgressTickRunnable(this, this.dialog, this.timer, this.code, this.key, this.message));
  }
}
