/*
 * Runs on the UI thread once per timer tick while a member deletion request for
 * teamgroupozvtaeedfaal is pending, polling the shared static teamgroupozvtaeedfaal.label for the
 * server's answer. Each tick bumps the activity's pageCount, and the text before the first '<' in
 * label picks the outcome: empty means keep waiting, "ok" shows success and reloads the member
 * list, and "ozvdup" or any other text shows a failure toast. The outcome branches close the
 * progress dialog, clear label and cancel the timer so later ticks stop polling.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;

class DeleteTickRunnable implements Runnable
{
  final DeleteTimerTask task;
  private final ProgressDialog dialog;
  private final Timer timer;
  private final String code;
  private final String key;
  private final String message;
  
  DeleteTickRunnable (DeleteTimerTask paramTask, ProgressDialog paramProgressDialog, Timer paramTimer, String paramString1, String paramString2, String paramString3)
  {
    this.task = paramTask;
    this.dialog = paramProgressDialog;
    this.timer = paramTimer;
    this.code = paramString1;
    this.key = paramString2;
    this.message = paramString3;
  }
  
  public void run ()
  {
    teamgroupozvtaeedfaal tmf = this.task.activity;
    // pageCount is the activity's tick counter and is not reset in this class, so the cutoff below
    // fires on the tick that moves it from 24 to 25, which is 25 ticks after a start from 0.
    tmf.pageCount = (1 + tmf.pageCount);
    // give up waiting for the server answer after 25 ticks
    if (this.task.activity.pageCount == 25)
    {
      this.dialog.cancel();
      this.timer.cancel();
      new OzvUpdateTask(ApiEndpoints.teamGroupUserDeleteListUrl, this.code, this.key, this.message).cancel(true);
      ToastHelper.showFailToast(this.task.activity.getApplicationContext(), "خطا در برقراری ارتباط");
    }
    // split always returns at least one element, so index 0 exists even for an empty label; e.g.
    // "ok<x" yields "ok" and "" yields "".
    String[] arrayOfString = teamgroupozvtaeedfaal.label.split("<");
    if ((arrayOfString[0] == null) || (arrayOfString[0] == "")) 
    		return;
    if (arrayOfString[0].equals("ok"))
    {
      this.dialog.cancel();
      	try
    	{
        String[] nameParts = this.message.split(" ");
        String name;
        if (nameParts.length > 2) name = new StringBuilder(String.valueOf(nameParts[0])).append(" ").append(nameParts[1]).toString();
        else name = nameParts[0];
    		
    		ToastHelper.showSuccessToast(this.task.activity.getApplicationContext(), " حذف این کاربر " + " انجام شد. ");
    		teamgroupozvtaeedfaal.label = "";
    		this.timer.cancel();
    		// With loading false, the reload takes LoadMembersTask's first-page path: rows go into
    		// memberArray and the activity runs initViews.
    		this.task.activity.loading = false;
    		
    		if (this.task.activity.checkConnection())
    		{
          new LoadMembersTask(this.task.activity).execute(new String[0]);
          return;
    		}
    		// Without a connection the activity is finished instead of reloading the list.
    		ToastHelper.showSuccessToast(this.task.activity.getApplicationContext(), " به اینترنت متصل نیستید ");
    		this.task.activity.finish();
    	}
      	catch ( Exception e)
      	{
      		e.printStackTrace();
      	}
    	return;
    }
    // The "ozvdup" answer gets its own failure toast, followed by the same label and timer
    // cleanup.
    if (arrayOfString[0].equals("ozvdup"))
    {
      this.dialog.cancel();
      ToastHelper.showFailToast(this.task.activity.getApplicationContext(), "شما قبلا عضو یک تیم شده اید");
      teamgroupozvtaeedfaal.label = "";
      this.timer.cancel();
      return;
    }
    // Any other non-empty answer counts as a generic failure.
    this.dialog.cancel();
    ToastHelper.showFailToast(this.task.activity.getApplicationContext(), "مجددا تلاش نمایید با مشکل مواجه شدید اگر ادامه داشت با مدیریت از طریق ارسال پیام تماس بگیرید");
    teamgroupozvtaeedfaal.label = "";
    this.timer.cancel();
  }
}
