/*
 * Checks the activity's last server response each time it runs and settles the payment outcome. It
 * increments a counter stored on the activity. On the twenty-fifth run it cancels the dialog, the
 * timer and the transfer task. Otherwise the first comma-separated field selects a success,
 * balance or failure toast.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;

class PaymentPollRunnable2 implements Runnable {

	final PaymentPollTask2 task;
	private final ProgressDialog dialog;
	private final Timer timer;
	private final String accountCode;
	private final String password;
	private final String amount;

	PaymentPollRunnable2(PaymentPollTask2 task, ProgressDialog progressDialog,
			Timer timer, String accountCode, String password, String amount) {
		this.task = task;
		this.dialog = progressDialog;
		this.timer = timer;
		this.accountCode = accountCode;
		this.password = password;
		this.amount = amount;
	}

	@Override
	public void run() {

		// The counter lives on the activity, so its count carries over from one run to the next.
		task.activity.counter++;
		if (task.activity.counter == 25) {
			dialog.cancel();
			timer.cancel();
			task.activity.transferTask.cancel(true);
			ToastHelper.showFailToast(
					task.activity.getApplicationContext(),
					"خطا در برقراری ارتباط");
		}
		// A response like "notpool,5000" splits into "notpool" and "5000".
		String[] split = task.activity.lastResponse.split(",");
		if (split[0] != null && split[0] != "") {

			if (split[0].equals("ok")) {
				dialog.cancel();
				ToastHelper.showSuccessToast(
						task.activity.getApplicationContext(),
						"مبلغ واریزشد");
				task.activity.lastResponse = "";
				timer.cancel();
				task.activity.finish();

			} else if (split[0].equals("notpool")) {
				ToastHelper
						.showFailToast(
								task.activity.getApplicationContext(),
								" مبلغی که وارد کردید بیشتر از موجودی شماست، موجودی شما "
										+ split[1] + " تومان است ");
				dialog.cancel();
				task.activity.lastResponse = "";
				timer.cancel();
			} else {
				ToastHelper.showFailToast(
						task.activity.getApplicationContext(),
						"مشکلی پیش آمده درخواست ارسال نشد");
				dialog.cancel();
				task.activity.lastResponse = "";
				timer.cancel();
			}
		}

	}
}
