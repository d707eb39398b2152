/*
 * UI-thread step of the membership lookup poll. Each tick increments owner.pageCount, stops after
 * 25 ticks with a connection failure toast, and reads the static teamgroupdel.lastResult split on
 * '<'. A reply starting "notozv" closes the dialog, may show a toast and reveal the delete button,
 * then finishes the activity. "ok" writes one of two status texts into the kodamteamozvid view.
 * Any other non-empty reply writes a fixed retry text. Each of these three cases cancels the
 * dialog and the timer.
 */
package com.games.zabin;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.TextView;

import java.util.Timer;

class TimeoutRunnable implements Runnable
{

	final TimeoutTask parent;
	private final ProgressDialog progressDialog;
	private final Timer timer;
	private final String message;

	TimeoutRunnable(TimeoutTask teamgroupdel1TimeoutTask, ProgressDialog progressdialog, Timer timer, String s)
	{
		super();
		parent = teamgroupdel1TimeoutTask;
		this.progressDialog = progressdialog;
		this.timer = timer;
		message = s;
	}

	public void run()
	{
		// This shares pageCount with StatusRunnable on the same teamgroupdel activity, so both
		// pollers count toward the same limit.
		parent.owner.pageCount = parent.owner.pageCount + 1;
		// give up after 25 polls
		if(parent.owner.pageCount==25) 
		{
			progressDialog.cancel();
			timer.cancel();//stop the timer 
			CodeShakhsTeamPostTask async = new  CodeShakhsTeamPostTask(ApiEndpoints.teamMemberCodeUrl,message);
			async.cancel(true);
			
			ToastHelper.showFailToast(parent.owner.getApplicationContext(), "\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637");
		}
		// Fields are separated by '<': "ok<1<X" gives data[1] "1" and data[2] "X". The notozv and
		// ok branches read data[1], and ok also reads data[2], so those replies need that many
		// fields or indexing throws.
		String[] data = teamgroupdel.lastResult.split("<");
		if(data[0] != null && !data[0].equals(""))
		{
			
			if(data[0].equals("notozv"))
			{
				progressDialog.cancel();
				// The toast and the delete button appear only when the second field is non-empty,
				// as in "notozv<x".
				if(!data[1].equals(""))
				{
					ToastHelper.showFailToast(parent.owner.getApplicationContext(), " \u0641\u0639\u0627 \u062f\u0631 \u062a\u06cc\u0645\u06cc \u0639\u0636\u0648 \u0646\u06cc\u0633\u062a\u06cc\u062f ");
					data[1] = "";
					parent.owner.deleteButton.setVisibility(View.VISIBLE); 
				}
				// The activity is finished whether or not the toast was shown.
				parent.owner.finish();
				timer.cancel();//stop the timer 
			}
			else if(data[0].equals("ok"))
			{
				progressDialog.cancel();
				// The text view is looked up again on each use and stored in owner.infoText.
				parent.owner.infoText=(TextView)parent.owner.findViewById(R.id.kodamteamozvid);
				// Only the exact value "1" selects the first text; any other value selects the
				// second. Both texts put data[2] between fixed parts.
				if(data[1].equals("1"))
				{
					parent.owner.infoText.setText("\u0634\u0645\u0627 \u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0636\u0631 \u062f\u0631 \u062a\u06cc\u0645"+data[2]+" \u062d\u0636\u0648\u0631 \u062f\u0627\u0631\u06cc\u062f \u0648 \u0641\u0639\u0627\u0644 \u0647\u0633\u062a\u06cc\u062f ");
				}
				else
				{
					parent.owner.infoText.setText("\u0634\u0645\u0627 \u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0636\u0631 \u062f\u0631 \u062a\u06cc\u0645"+data[2]+" \u062d\u0636\u0648\u0631 \u062f\u0627\u0631\u06cc\u062f \u0648 \u0647\u0646\u0648\u0632 \u0641\u0639\u0627\u0644 \u0646\u06cc\u0633\u062a\u06cc\u062f ");
				}
				
				// The static reply is cleared so that a later poll does not read it again.
				teamgroupdel.lastResult = "";
				timer.cancel();//stop the timer 
			}
			else
			{
				progressDialog.cancel();
				parent.owner.infoText=(TextView)parent.owner.findViewById(R.id.kodamteamozvid);
				parent.owner.infoText.setText(" \u0645\u0634\u06a9\u0644\u06cc \u067e\u06cc\u0634 \u0622\u0645\u062f\u0647 \u062f\u0648\u0628\u0627\u0631\u0647 \u0633\u0639\u06cc \u06a9\u0646\u06cc\u062f ");
				timer.cancel();//stop the timer
			}
		}
	}
}
