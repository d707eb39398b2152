/*
 * Runs on the UI thread on each tick of the removal status poll and reads the static
 * teamgroupdel.lastResult, which TeamCodeCheckTask fills. It counts ticks in owner.pageCount; on
 * the 25th it closes the dialog, cancels the timer and shows a connection failure toast. It looks
 * only at the text before the first '<'. "ok" shows success, clears the reply and finishes the
 * activity. "ozvdup" and any other non-empty text show failure toasts. In each of these three
 * cases the dialog is closed and the timer is cancelled.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;

class StatusRunnable implements Runnable
{

	final StatusTimerTask parent;
	private final ProgressDialog progressDialog;
	private final Timer timer;
	private final String message;
	private final String message2;

	StatusRunnable(StatusTimerTask teamgroupdel1StatusTimerTask, ProgressDialog progressdialog, Timer timer, String s, String s1)
	{
		super();
		parent = teamgroupdel1StatusTimerTask;
		this.progressDialog = progressdialog;
		this.timer = timer;
		message = s;
		message2 = s1;
	}

	public void run()
	{
		// pageCount lives on the owning activity and TimeoutRunnable increments it too; it is not
		// reset here, so the 25-tick limit counts from whatever value it held when polling began.
		parent.owner.pageCount = parent.owner.pageCount + 1;
		// give up after 25 polls
		if(parent.owner.pageCount==25) 
		{
			progressDialog.cancel();
			timer.cancel();//stop the timer 
			TeamCodeCheckTask async = new  TeamCodeCheckTask(ApiEndpoints.teamGroupListDeleteUrl,message,message2);
			async.cancel(true);
			
			ToastHelper.showFailToast(parent.owner.getApplicationContext(), "\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637");
		}

		// split("<") keeps the text before the first '<', so "ok<br>" gives "ok". An empty
		// lastResult gives a single empty element, so nothing happens until a reply has been
		// stored.
		String[] data = teamgroupdel.lastResult.split("<");
		if(data[0] != null && !data[0].equals(""))
		{
			
			if(data[0].equals("ok"))
			{
				progressDialog.cancel();
				// If the toast or finish throws, the exception is only printed; when the toast is
				// the call that throws, lastResult is not cleared and the timer keeps running.
				try
				{
					ToastHelper.showSuccessToast(parent.owner.getApplicationContext(), " \u0639\u0636\u0648\u06cc\u062a \u0634\u0645\u0627 \u062f\u0631 \u062a\u06cc\u0645 \u0642\u0628\u0644\u06cc \u062d\u0630\u0641 \u0634\u062f ");
					// lastResult is static, so it is cleared so that a later poll does not read
					// this reply again.
					teamgroupdel.lastResult = "";
					timer.cancel();//stop the timer 
					parent.owner.finish();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			else if(data[0].equals("ozvdup"))
			{
				// This reply leaves the activity open and only stops polling.
				progressDialog.cancel();
				ToastHelper.showFailToast(parent.owner.getApplicationContext(), "\u0634\u0645\u0627 \u062f\u0631 \u062a\u06cc\u0645\u06cc \u0639\u0636\u0648 \u0646\u0628\u0648\u062f\u06cc\u062f");
				teamgroupdel.lastResult = ""; 
				timer.cancel();//stop the timer 
			}
			else
			{
				// Any other non-empty reply also stops polling and clears the stored reply,
				// leaving the activity open.
				progressDialog.cancel();
				ToastHelper.showFailToast(parent.owner.getApplicationContext(), "\u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u0646\u0645\u0627\u06cc\u06cc\u062f \u0628\u0627 \u0645\u0634\u06a9\u0644 \u0645\u0648\u0627\u062c\u0647 \u0634\u062f\u06cc\u062f \u0627\u06af\u0631 \u0627\u062f\u0627\u0645\u0647 \u062f\u0627\u0634\u062a \u0628\u0627 \u0645\u062f\u06cc\u0631\u06cc\u062a \u0627\u0632 \u0637\u0631\u06cc\u0642 \u0627\u0631\u0633\u0627\u0644 \u067e\u06cc\u0627\u0645 \u062a\u0645\u0627\u0633 \u0628\u06af\u06cc\u0631\u06cc\u062f");
				teamgroupdel.lastResult = ""; 
				timer.cancel();//stop the timer
			}
		}
	}
}
