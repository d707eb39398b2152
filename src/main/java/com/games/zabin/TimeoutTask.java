package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Timer task for the membership lookup poll. Each run posts a new TimeoutRunnable to the owner's
 * UI thread with the same dialog, timer and message, so all view changes happen on that thread.
 */
class TimeoutTask extends TimerTask
{

	final teamgroupdel owner;
	private final ProgressDialog progressDialog;
	private final Timer timer;
	private final String message;

	TimeoutTask(teamgroupdel teamgroupdel, ProgressDialog progressdialog, Timer timer, String s)
	{
		super();
		owner = teamgroupdel;
		this.progressDialog = progressdialog;
		this.timer = timer;
		message = s;
	}

	public void run()
	{
               owner.runOnUiThread(new TimeoutRunnable(this, progressDialog, timer, message));

	}
}
