/*
 * Polls, on the UI thread, for the reply to a user-code check that is kept in the activity's
 * lastCode field, and acts on the part before the first '<'. 'ok' shows the account holder's name
 * from the second part, reveals the confirm button and opens the keyboard on the amount field.
 * 'notcode' or any other non-empty reply closes the dialog with an error toast and stops the
 * timer. Each run also bumps the activity's extraCounter, and the 25th run ends the wait with a
 * connection-failure toast.
 */
package com.games.zabin;

import android.app.ProgressDialog;
import android.app.Service;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Timer;

class CodeCheckRunnable implements Runnable {

	final CodeCheckTask task;
	private final ProgressDialog progressDialog;
	private final Timer timer;
	private final String code;

	CodeCheckRunnable(CodeCheckTask task, ProgressDialog progressDialog,
			Timer timer, String code) {
		this.task = task;
		this.progressDialog = progressDialog;
		this.timer = timer;
		this.code = code;
	}

	@Override
	public void run() {

		// The counter is held on the activity and is not reset in this class, so its count carries
		// over between checks.
		task.activity.extraCounter++;
		if (task.activity.extraCounter == 25) {
			progressDialog.cancel();
			timer.cancel();
			new CodeShakhsPostTask(ApiEndpoints.userCodeUrl, code).cancel(true);
			ToastHelper.showFailToast(
					task.activity.getApplicationContext(),
					"خطا در برقراری ارتباط");
		}
		// Replies are read as status<name: for ok<N, split[0] is ok and split[1] is N, the name
		// placed in the label.
		String[] split = task.activity.lastCode.split("<");
		if (split[0] != null && split[0] != "") {

			if (split[0].equals("notcode")) {
				progressDialog.cancel();
				ToastHelper
						.showFailToast(
								task.activity.getApplicationContext(),
								"این کاربر وجود ندارد یا غیرفعال است");
				timer.cancel();
			} else if (split[0].equals("ok")) {
				progressDialog.cancel();
				timer.cancel();
				task.activity.userLabel
						.setText("مبلغ به حساب جناب "
								+ split[1]
								+ " واریز میشود اگر مورد تایید است مبلغ را به تومان  و انگلیسی وارد کنید و تایید انتقال را بزنید در ضمن مبلغ انتقال داده شده غیرقابل بازگشت می باشد");
				task.activity.confirmButton.setVisibility(View.VISIBLE);
				// Clearing lastCode keeps the next check from acting on this reply again.
				task.activity.lastCode = "";
				task.activity.amountInput.requestFocus();
				InputMethodManager imm = (InputMethodManager) task.activity
						.getSystemService(Service.INPUT_METHOD_SERVICE);
				// Flag 1 is InputMethodManager.SHOW_IMPLICIT, so the keyboard is shown as an
				// implicit request.
				imm.showSoftInput(task.activity.amountInput, 1);
			} else {
				progressDialog.cancel();
				ToastHelper.showFailToast(
						task.activity.getApplicationContext(),
						"مشکلی وجود دارد");
				timer.cancel();
			}
		}

	}

}
