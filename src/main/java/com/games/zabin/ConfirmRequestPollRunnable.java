/*
 * Each run is one timer tick on the UI thread. It counts ticks in the activity's itemCount and
 * reads the static teamgrouptaeeddel.currentTitle, which another request fills. An empty status
 * means waiting goes on; any other status stops the dialog and timer and is reported by toast.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;

/**
 * One poll of teamgrouptaeeddel.currentTitle for the confirm answer ("status<..."), run on the UI
 * thread per tick; gives up after 25 ticks.
 */
class ConfirmRequestPollRunnable implements Runnable
{
  final ConfirmRequestTimerTask task;
  private final ProgressDialog dialog;
  private final Timer timer;

  ConfirmRequestPollRunnable (ConfirmRequestTimerTask task, ProgressDialog dialog, Timer timer)
  {
    this.task = task;
    this.dialog = dialog;
    this.timer = timer;
  }

  public void run ()
  {
    // The tick count lives on the activity, so it survives between runs. It is tested with ==
    // only, so once past 25 the timeout toast is not shown again.
    teamgrouptaeeddel activity = this.task.activity;
    activity.itemCount = activity.itemCount + 1;
    // give up waiting for the server answer after 25 ticks
    if (activity.itemCount == 25)
    {
      this.dialog.cancel();
      this.timer.cancel();
      ToastHelper.showFailToast(activity.getApplicationContext(), "خطا در برقراری ارتباط");
    }
    // The status is the text before the first '<'. An empty currentTitle splits to one empty
    // string, so this tick returns and the next tick checks again.
    String[] parts = teamgrouptaeeddel.currentTitle.split("<");
    if (parts[0] == null || parts[0].equals(""))
      return;
    // Any non-empty status ends the polling, so the dialog and timer are stopped before the answer
    // is handled.
    this.dialog.cancel();
    this.timer.cancel();
    if (parts[0].equals("ok"))
    {
      ToastHelper.showSuccessToast(activity.getApplicationContext(), " تایید این کاربر انجام شد. ");
      teamgrouptaeeddel.currentTitle = "";
      activity.loading = false;
      // After success the list is reloaded when online; when offline the activity is closed
      // instead.
      if (activity.checkConnection())
      {
        new TeamGroupLoadTask(activity).execute(new String[0]);
        return;
      }
      ToastHelper.showSuccessToast(activity.getApplicationContext(), " به اینترنت متصل نیستید ");
      activity.finish();
      return;
    }
    if (parts[0].equals("ozvdup"))
      ToastHelper.showFailToast(activity.getApplicationContext(), "شما قبلا عضو یک تیم شده اید");
    else
      ToastHelper.showFailToast(activity.getApplicationContext(), "مجددا تلاش نمایید با مشکل مواجه شدید اگر ادامه داشت با مدیریت از طریق ارسال پیام تماس بگیرید");
    // Clearing the shared status keeps a later read from seeing this answer again.
    teamgrouptaeeddel.currentTitle = "";
  }
}
