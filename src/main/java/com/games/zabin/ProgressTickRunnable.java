/*
 * Runs on the UI thread once per timer tick while a member confirmation request for
 * teamgroupozvtaeed is pending, reading the shared static teamgroupozvtaeed.label for the server's
 * reply. Each tick increments the activity's pageCount, and the text before the first '<' of label
 * decides the result: empty keeps waiting, "ok" shows a success toast naming the user and reloads
 * the list through LoadTeamsTask, while "ozvdup" or anything else shows a failure toast. The
 * outcome branches close the progress dialog, clear label and cancel the timer.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;

class ProgressTickRunnable implements Runnable
{
  final ProgressTimerTask3 task;
  private final ProgressDialog dialog;
  private final Timer timer;
  private final String code;
  private final String key;
  private final String message;
  
  ProgressTickRunnable (ProgressTimerTask3 paramTask, ProgressDialog paramProgressDialog, Timer paramTimer, String paramString1, String paramString2, String paramString3)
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
    teamgroupozvtaeed tmf = this.task.activity;
    // pageCount is not reset here, so the cutoff below is hit on the tick that raises it from 24
    // to 25, i.e. the 25th tick when it starts at 0.
    tmf.pageCount = (1 + tmf.pageCount);
    // give up waiting for the server answer after 25 ticks
    if (this.task.activity.pageCount == 25)
    {
      this.dialog.cancel();
      this.timer.cancel();
      new OzvSaveTask(ApiEndpoints.teamGroupUserConfirmListUrl, this.code, this.key, this.message).cancel(true);
      ToastHelper.showFailToast(this.task.activity.getApplicationContext(), "خطا در برقراری ارتباط");
    }
    // split always yields at least one element, so index 0 exists even for an empty label; e.g.
    // "ok<x" gives "ok".
    String[] arrayOfString = teamgroupozvtaeed.label.split("<");
    if ((arrayOfString[0] == null) || (arrayOfString[0] == "")) 
    		return;
    if (arrayOfString[0].equals("ok"))
    {
      this.dialog.cancel();
      	try
    	{
        // The toast name is the first two words of message when it has more than two words, else
        // its first word; e.g. "a b c" gives "a b", but "a b" gives just "a".
        String[] nameParts = this.message.split(" ");
        String name;
        if (nameParts.length > 2) name = new StringBuilder(String.valueOf(nameParts[0])).append(" ").append(nameParts[1]).toString();
        else name = nameParts[0];
    		
    		ToastHelper.showSuccessToast(this.task.activity.getApplicationContext(), " تایید این کاربر با نام " + name + " انجام شد. ");
    		teamgroupozvtaeed.label = "";
    		this.timer.cancel();
    		// Setting loading to false sends the reload down LoadTeamsTask's first-page path,
    		// filling memberArray and calling initViews.
    		this.task.activity.loading = false;
    		
    		if (this.task.activity.checkConnection())
    		{
          new LoadTeamsTask(this.task.activity).execute(new String[0]);
          return;
    		}
    		// Without a connection the activity finishes rather than reloading.
    		ToastHelper.showSuccessToast(this.task.activity.getApplicationContext(), " به اینترنت متصل نیستید ");
    		this.task.activity.finish();
    	}
      	catch ( Exception e)
      	{
      		e.printStackTrace();
      	}
    	return;
    }
    // The "ozvdup" reply gets its own failure toast, then the same label and timer cleanup.
    if (arrayOfString[0].equals("ozvdup"))
    {
      this.dialog.cancel();
      ToastHelper.showFailToast(this.task.activity.getApplicationContext(), "شما قبلا عضو یک تیم شده اید");
      teamgroupozvtaeed.label = "";
      this.timer.cancel();
      return;
    }
    // Any other non-empty reply is handled as a generic failure.
    this.dialog.cancel();
    ToastHelper.showFailToast(this.task.activity.getApplicationContext(), "مجددا تلاش نمایید با مشکل مواجه شدید اگر ادامه داشت با مدیریت از طریق ارسال پیام تماس بگیرید");
    teamgroupozvtaeed.label = "";
    this.timer.cancel();
  }
}
