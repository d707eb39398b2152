/*
 * Polls the outcome of a comment send on each run. It bumps the waitTicks counter on the activity
 * reached through outer, and at the 25th tick it closes the dialog and timer and shows an error
 * toast. It then reads AppAddComment.sendResult. A first comma field of ok closes everything and
 * finishes the activity; any other non-empty first field closes the dialog and timer but leaves
 * the activity open.
 */
package com.games.zabin;

import android.app.ProgressDialog;
import android.widget.Toast;

import java.util.Timer;

class CommentTimeoutTask implements Runnable {
	
	final ProgressTimerTask4 outer;
	
	private final ProgressDialog dialog;
	private final Timer timer;
	private final String address;
	private final String payload;

	CommentTimeoutTask(ProgressTimerTask4 outer,
			ProgressDialog dialog, Timer timer, String address, String payload) {
		this.outer = outer;
		this.dialog = dialog;
		this.timer = timer;
		this.address = address;
		this.payload = payload;
	}
	
	@Override
	public void run() {
		outer.activity.waitTicks=outer.activity.waitTicks+ 1;
		// The test is equality, so runs past 25 do not repeat this branch.
		if(outer.activity.waitTicks == 25)
		{
			dialog.cancel();
			timer.cancel();
			new SendMessageTask(ApiEndpoints.messageSendUrl,address, payload).cancel(true);
			Toast.makeText(outer.activity.getApplicationContext(),
					ArabicTextShaper.shape("خطا در برقراری ارتباط"), Toast.LENGTH_LONG).show();
		}
		String[] d = AppAddComment.sendResult.split(",");
		if (d[0] != null && d[0] != "") {
			if (d[0].equals("ok")) {
				dialog.cancel();
				ToastHelper.showFailToast(outer.activity.getApplicationContext(), "متن ارسال شد");
				AppAddComment.sendResult = "";
				timer.cancel();
				outer.activity.finish();
			} else {
				ToastHelper.showFailToast(outer.activity.getApplicationContext(), "متن ارسال نشد");
				dialog.cancel();
				AppAddComment.sendResult = "";
				timer.cancel();
			}
		}
	}

}
