/*
 * Runnable that a Timer runs repeatedly for VarizporsantBeDaraee, polling the static
 * serverResponse for a comma-separated reply. Each run increments the activity's ticks counter. At
 * 25 ticks it closes the progress dialog, cancels the timer and shows an error toast. When the
 * first field is present, it closes the dialog, cancels the timer and clears serverResponse, so a
 * later poll starts from empty.
 */
package com.games.zabin;

import android.app.ProgressDialog;
import android.widget.Toast;

import java.util.Timer;

class PollTimerTask3 implements Runnable {
	private final ProgressDialog progressDialog;
	final DialogTimerTask owner;
	private final Timer timer;
	private final String trackingCode;

	PollTimerTask3(DialogTimerTask pollTimerTask,
			ProgressDialog progressDialog, Timer timer, String trackingCode) {
		this.owner = pollTimerTask;
		this.progressDialog = progressDialog;
		this.timer = timer;
		this.trackingCode = trackingCode;
	}

	public void run() {
		VarizporsantBeDaraee activity = this.owner.activity;
		// ticks lives on the activity, so the count is shared by every run of this task.
		activity.ticks = activity.ticks + 1;
		if (this.owner.activity.ticks == 25) {
			progressDialog.cancel();
			timer.cancel();
			new CodeShakhsTargetPostTask(ApiEndpoints.balanceUrl, this.trackingCode,
					"porbeda").cancel(true);
			Toast.makeText(this.owner.activity.getApplicationContext(),
					ArabicTextShaper.shape("خطا در برقراری ارتباط"), 1)
					.show();
		}
		// For example, "ok,a,b,150" puts "150" into amountText. "ok,a,b,0" shows a failure toast
		// and finishes the activity. A first field other than "ok" shows an error toast.
		final String[] res = VarizporsantBeDaraee.serverResponse.split(",");
		if ((res[0] != null) && (res[0] != "")) {
			if (res[0].equals("ok")) {
				progressDialog.cancel();
				if (Integer.parseInt(res[3]) > 0)
					this.owner.activity.amountText.setText(res[3]);
				else {
					ToastHelper
							.showFailToast(
									this.owner.activity
											.getApplicationContext(),
									"شما موجودی کافی برای برداشت ندارید");
					this.owner.activity.finish();
				}
				VarizporsantBeDaraee.serverResponse = "";

				timer.cancel();
			} else {
				progressDialog.cancel();
				Toast.makeText(
						this.owner.activity.getApplicationContext(),
						ArabicTextShaper.shape("مشکلی پیش آمده قسمت صندوق شما"), 1)
						.show();
				VarizporsantBeDaraee.serverResponse = "";

				timer.cancel();
			}
		}
	}
}
