package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Timer tick that moves each check of the confirm reply onto the UI thread, where the dialog and
 * toasts must be used.
 */
class ConfirmRequestTimerTask extends TimerTask
{
  final teamgrouptaeeddel activity;
  private final ProgressDialog dialog;
  private final Timer timer;
  private final String idGroup;
  private final String idTeamOzv;
  private final String license;
  private final String title;

  ConfirmRequestTimerTask (teamgrouptaeeddel activity, ProgressDialog dialog, Timer timer, String idGroup, String idTeamOzv, String license, String title)
  {
    this.activity = activity;
    this.dialog = dialog;
    this.timer = timer;
    this.idGroup = idGroup;
    this.idTeamOzv = idTeamOzv;
    this.license = license;
    this.title = title;
  }

  public void run ()
  {
    // Each tick posts a new runnable, but all of them share this dialog and timer. Cancelling them
    // in any runnable stops further ticks.
    this.activity.runOnUiThread(new ConfirmRequestPollRunnable(this, this.dialog, this.timer));
  }
}
