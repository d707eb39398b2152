/*
 * Runs on the UI thread for each PollTimerTask2 tick and reads the reply that sits in the static
 * r20pm.lastTitle, split on "<". A first piece of "noteam" shows a toast, closes the activity and
 * stops the timer; any other first piece fills forty text views of the activity and starts its
 * countdown. spareCounterA on the activity counts ticks across the freshly built runnables and
 * ends the wait at the 25th.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;

class PollResultRunnable implements Runnable {
	final PollTimerTask2 task;
	private final String pollCode;
    private final Timer timer;
    private final ProgressDialog progressDialog;
	PollResultRunnable(
		    PollTimerTask2 task,
		    final ProgressDialog progressDialog,
			final Timer timer,
			final String pollCode) {
	    this.task = task;
	    this.progressDialog = progressDialog;
		this.timer = timer;
		this.pollCode = pollCode;
	}
	public void run() {
		String[] ts;
		// The counter is kept on the activity because a new runnable is created for every tick.
		task.activity.spareCounterA++;
		// Give up after 25 polls without a response
		if (task.activity.spareCounterA == 25) {
			// On the 25th tick the dialog and timer are cancelled and a failure toast is shown;
			// cancelling the Timer does not end this run, so the reply below is still examined.
			progressDialog.cancel();
			timer.cancel();
			NoePostTask poster=new NoePostTask(ApiEndpoints.teamUrl,pollCode,"p20");
			poster.cancel(true);
		    ToastHelper.showFailToast(task.activity.getApplicationContext(), "خطا در برقراری ارتباط");
		    
		}
		// Piece 0 is the status; pieces 1 to 20 go to the odd views textView1 to textView39 and
		// pieces 21 to 40 to the even views textView2 to textView40, so piece 1 lands in textView1
		// and piece 21 in textView2.
		ts = r20pm.lastTitle.split("<");
		if (ts[0] != null && ts[0] != "") {
			// The noteam reply closes the dialog, shows the toast, calls exitActivity and then
			// cancels the timer.
			if (ts[0].equals("noteam")) {
			    progressDialog.cancel();
				if (ts[1] != "") {
				    ToastHelper.showFailToast(task.activity.getApplicationContext(), " فعلا بازی فعالی برای این مسابقه وجود ندارد ");
					ts[1] = "";
				}
				task.activity.exitActivity();
				timer.cancel();
			} else {
				// This branch reads index 42 for the countdown, so the reply must split into at
				// least 43 pieces.
				progressDialog.cancel();
				task.activity.textView1.setText(ArabicTextShaper.shape(ts[1]));
				task.activity.textView3.setText(ArabicTextShaper.shape(ts[2]));
				task.activity.textView5.setText(ArabicTextShaper.shape(ts[3]));
				task.activity.textView7.setText(ArabicTextShaper.shape(ts[4]));
				task.activity.textView9.setText(ArabicTextShaper.shape(ts[5]));
				task.activity.textView11.setText(ArabicTextShaper.shape(ts[6]));
				task.activity.textView13.setText(ArabicTextShaper.shape(ts[7]));
				task.activity.textView15.setText(ArabicTextShaper.shape(ts[8]));
				task.activity.textView17.setText(ArabicTextShaper.shape(ts[9]));
				task.activity.textView19.setText(ArabicTextShaper.shape(ts[10]));
				task.activity.textView21.setText(ArabicTextShaper.shape(ts[11]));
				task.activity.textView23.setText(ArabicTextShaper.shape(ts[12]));
				task.activity.textView25.setText(ArabicTextShaper.shape(ts[13]));
				task.activity.textView27.setText(ArabicTextShaper.shape(ts[14]));
				task.activity.textView29.setText(ArabicTextShaper.shape(ts[15]));
				task.activity.textView31.setText(ArabicTextShaper.shape(ts[16]));
				task.activity.textView33.setText(ArabicTextShaper.shape(ts[17]));
				task.activity.textView35.setText(ArabicTextShaper.shape(ts[18]));
				task.activity.textView37.setText(ArabicTextShaper.shape(ts[19]));
				task.activity.textView39.setText(ArabicTextShaper.shape(ts[20]));
				// Each even-numbered view gets its piece followed by thirteen spaces before
				// shaping.
				task.activity.textView2.setText(ArabicTextShaper.shape(ts[21] + "             "));
				task.activity.textView4.setText(ArabicTextShaper.shape(ts[22] + "             "));
				task.activity.textView6.setText(ArabicTextShaper.shape(ts[23] + "             "));
				task.activity.textView8.setText(ArabicTextShaper.shape(ts[24] + "             "));
				task.activity.textView10.setText(ArabicTextShaper.shape(ts[25] + "             "));
				task.activity.textView12.setText(ArabicTextShaper.shape(ts[26] + "             "));
				task.activity.textView14.setText(ArabicTextShaper.shape(ts[27] + "             "));
				task.activity.textView16.setText(ArabicTextShaper.shape(ts[28] + "             "));
				task.activity.textView18.setText(ArabicTextShaper.shape(ts[29] + "             "));
				task.activity.textView20.setText(ArabicTextShaper.shape(ts[30] + "             "));
				task.activity.textView22.setText(ArabicTextShaper.shape(ts[31] + "             "));
				task.activity.textView24.setText(ArabicTextShaper.shape(ts[32] + "             "));
				task.activity.textView26.setText(ArabicTextShaper.shape(ts[33] + "             "));
				task.activity.textView28.setText(ArabicTextShaper.shape(ts[34] + "             "));
				task.activity.textView30.setText(ArabicTextShaper.shape(ts[35] + "             "));
				task.activity.textView32.setText(ArabicTextShaper.shape(ts[36] + "             "));
				task.activity.textView34.setText(ArabicTextShaper.shape(ts[37] + "             "));
				task.activity.textView36.setText(ArabicTextShaper.shape(ts[38] + "             "));
				task.activity.textView38.setText(ArabicTextShaper.shape(ts[39] + "             "));
				task.activity.textView40.setText(ArabicTextShaper.shape(ts[40] + "             "));
				
				// Piece 42 starts the countdown, and lastTitle is cleared afterwards so a later
				// poll begins from empty.
				task.activity.startCountdown(ts[42]);
				r20pm.lastTitle = "";

				timer.cancel();
			}
		}
	}
}
