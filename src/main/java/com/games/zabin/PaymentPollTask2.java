/*
 * Timer task that, on every tick, builds a PaymentPollRunnable2 with the account code, password,
 * amount, dialog and timer, and runs it on the activity's UI thread, since the timer thread may
 * not touch views.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class PaymentPollTask2 extends TimerTask {

	final enteghalvajh activity;
	private final ProgressDialog progressDialog;
	private final Timer timer;
	private final String accountCode;
	private final String password;
	private final String amount;

	PaymentPollTask2(enteghalvajh activity, ProgressDialog progressDialog,
			Timer timer, String accountCode, String password, String amount) {
		this.activity = activity;
		this.progressDialog = progressDialog;
		this.timer = timer;
		this.accountCode = accountCode;
		this.password = password;
		this.amount = amount;
	}

	@Override
	public void run() {
		activity.runOnUiThread(new PaymentPollRunnable2(this, progressDialog,
				timer, accountCode, password, amount));
	}
}
