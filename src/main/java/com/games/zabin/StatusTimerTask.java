package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Timer task for the removal status poll. Each run posts a new StatusRunnable, carrying the same
 * dialog, timer and two strings, to the owner's UI thread, because Android views may only be
 * touched on that thread.
 */
class StatusTimerTask extends TimerTask
{

	final teamgroupdel owner;
	private final ProgressDialog progressDialog;
	private final Timer timer;
	private final String message;
	private final String message2;

	StatusTimerTask(teamgroupdel teamgroupdel, ProgressDialog progressdialog, Timer timer, String s, String s1)
	{
		super();
		owner = teamgroupdel;
		this.progressDialog = progressdialog;
		this.timer = timer;
		message = s;
		message2 = s1;
	}

	public void run()
	{
               owner.runOnUiThread(new StatusRunnable(this, progressDialog, timer, message, message2));

	}
}
