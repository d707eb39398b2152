/*
 * Reads the team reply once per timer tick, on the UI thread. Each run counts the tick in scoreA
 * and gives up on the 25th. It splits selectionB on '<'. A first field of "noteam" closes the
 * activity; any other non-empty first field fills twenty-six labels, starts the countdown and
 * applies the images, then clears the reply and stops the timer.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;

class PollResultRunnable5 implements Runnable {
	final ProgressPollTask task;
	private final ProgressDialog dialog;
	private final Timer timer;
	private final String s;

	PollResultRunnable5(ProgressPollTask progressPollTask,
			ProgressDialog dialog, Timer timer, String s) {
		this.task = progressPollTask;
		this.dialog = dialog;
		this.timer = timer;
		this.s = s;
	}

	@Override
	public void run() {
		task.activity.scoreA = task.activity.scoreA + 1;
		// The test is == 25, so the timeout branch runs only on the 25th tick. The reply check
		// below still runs on that tick.
		if (task.activity.scoreA == 25) {
			dialog.cancel();
			timer.cancel();
			new NoePostTask(ApiEndpoints.teamUrl, s, "r13").cancel(true);
			ToastHelper.showFailToast(task.activity
					.getApplicationContext(),
					 "خطا در برقراری ارتباط");

		}
		String pm = task.activity.selectionB;
		// For example, "a<b<c" splits to ["a", "b", "c"], and field 0 is the status.
		String[] arr = pm.split("<");
		if (arr[0] != null && (arr[0] != "")) {
			if (arr[0].equals("noteam")) {

				dialog.cancel();
				if (arr.length < 2 || arr[1] != "") {
					ToastHelper.showFailToast(task.activity
							.getApplicationContext(),
									 " فعلا بازی فعالی برای این مسابقه وجود ندارد ");
							if (arr.length > 1) arr[1] = "";
						}
						// closeActivity and timer.cancel run for every "noteam" reply, whether or
						// not the toast was shown.
						task.activity.closeActivity();
						timer.cancel();
					}

					else {
				dialog.cancel();
				// Fields 1 to 26 go, in order, to label1 to label26, each shaped first.
				task.activity.label1.setText(ArabicTextShaper
						.shape(arr[1]));
				task.activity.label2.setText(ArabicTextShaper
						.shape(arr[2]));
				task.activity.label3.setText(ArabicTextShaper
						.shape(arr[3]));
				task.activity.label4.setText(ArabicTextShaper
						.shape(arr[4]));
				task.activity.label5.setText(ArabicTextShaper
						.shape(arr[5]));
				task.activity.label6.setText(ArabicTextShaper
						.shape(arr[6]));
				task.activity.label7.setText(ArabicTextShaper
						.shape(arr[7]));
				task.activity.label8.setText(ArabicTextShaper
						.shape(arr[8]));
				task.activity.label9.setText(ArabicTextShaper
						.shape(arr[9]));
				task.activity.label10.setText(ArabicTextShaper
						.shape(arr[10]));
				task.activity.label11.setText(ArabicTextShaper
						.shape(arr[11]));
				task.activity.label12.setText(ArabicTextShaper
						.shape(arr[12]));
				task.activity.label13.setText(ArabicTextShaper
						.shape(arr[13]));
				task.activity.label14.setText(ArabicTextShaper
						.shape(arr[14]));
				task.activity.label15.setText(ArabicTextShaper
						.shape(arr[15]));
				task.activity.label16.setText(ArabicTextShaper
						.shape(arr[16]));
				task.activity.label17.setText(ArabicTextShaper
						.shape(arr[17]));
				task.activity.label18.setText(ArabicTextShaper
						.shape(arr[18]));
				task.activity.label19.setText(ArabicTextShaper
						.shape(arr[19]));
				task.activity.label20.setText(ArabicTextShaper
						.shape(arr[20]));
				task.activity.label21.setText(ArabicTextShaper
						.shape(arr[21]));
				task.activity.label22.setText(ArabicTextShaper
						.shape(arr[22]));
				task.activity.label23.setText(ArabicTextShaper
						.shape(arr[23]));
				task.activity.label24.setText(ArabicTextShaper
						.shape(arr[24]));
				task.activity.label25.setText(ArabicTextShaper
						.shape(arr[25]));
				task.activity.label26.setText(ArabicTextShaper
						.shape(arr[26]));
				// Field 28 starts the countdown and field 29 is the images string. A reply with
				// fewer than 30 fields throws an index error here.
				task.activity.startCountdown(arr[28]);
				final String imagesString = arr[29];
				task.activity.applyDrawables(imagesString);

				// Clearing the shared reply and cancelling the timer end the polling once the data
				// is on screen.
				task.activity.selectionB = "";
						timer.cancel();
					}
				}
			}
	}
