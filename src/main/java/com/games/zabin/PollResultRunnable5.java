package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;

/**
 * One poll of pendingMessage on the UI thread; it gives up on the 25th poll and fills the result
 * views once a reply arrives.
 */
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
		task.activity.pollCount = task.activity.pollCount + 1;
		// The limit check uses ==, so it fires once; polling still falls through to the parse
		// below on that same pass.
		if (task.activity.pollCount == 25) {
			dialog.cancel();
			timer.cancel();
			// Cancels a freshly built NoePostTask, not the one already sent.
			new NoePostTask(ApiEndpoints.teamUrl, s, "r13").cancel(true);
			ToastHelper.showFailToast(task.activity
					.getApplicationContext(),
					 "خطا در برقراری ارتباط");

		}
		String pm = task.activity.pendingMessage;
		// The reply is '<'-separated; on the normal path indexes 1 to 26, 28 and 29 are read, so a
		// shorter reply throws.
		String[] arr = pm.split("<");
		// These != checks compare references, so an empty but distinct string still passes.
		if (arr[0] != null && (arr[0] != "")) {
			// "noteam" shows a toast and closes the screen.
			if (arr[0].equals("noteam")) {

				dialog.cancel();
				if (arr[1] != "") {
					ToastHelper.showFailToast(task.activity
							.getApplicationContext(),
									 " فعلا بازی فعالی برای این مسابقه وجود ندارد ");
							arr[1] = "";
						}
						task.activity.closeScreen();
						timer.cancel();
					}

					else {
				dialog.cancel();
				task.activity.resultText1.setText(ArabicTextShaper
						.shape(arr[1]));
				task.activity.resultText2.setText(ArabicTextShaper
						.shape(arr[2]));
				task.activity.resultText3.setText(ArabicTextShaper
						.shape(arr[3]));
				task.activity.resultText4.setText(ArabicTextShaper
						.shape(arr[4]));
				task.activity.resultText5.setText(ArabicTextShaper
						.shape(arr[5]));
				task.activity.resultText6.setText(ArabicTextShaper
						.shape(arr[6]));
				task.activity.resultText7.setText(ArabicTextShaper
						.shape(arr[7]));
				task.activity.resultText8.setText(ArabicTextShaper
						.shape(arr[8]));
				task.activity.resultText9.setText(ArabicTextShaper
						.shape(arr[9]));
				task.activity.resultText10.setText(ArabicTextShaper
						.shape(arr[10]));
				task.activity.resultText11.setText(ArabicTextShaper
						.shape(arr[11]));
				task.activity.resultText12.setText(ArabicTextShaper
						.shape(arr[12]));
				task.activity.resultText13.setText(ArabicTextShaper
						.shape(arr[13]));
				task.activity.resultText14.setText(ArabicTextShaper
						.shape(arr[14]));
				task.activity.resultText15.setText(ArabicTextShaper
						.shape(arr[15]));
				task.activity.resultText16.setText(ArabicTextShaper
						.shape(arr[16]));
				task.activity.resultText17.setText(ArabicTextShaper
						.shape(arr[17]));
				task.activity.resultText18.setText(ArabicTextShaper
						.shape(arr[18]));
				task.activity.resultText19.setText(ArabicTextShaper
						.shape(arr[19]));
				task.activity.resultText20.setText(ArabicTextShaper
						.shape(arr[20]));
				task.activity.resultText21.setText(ArabicTextShaper
						.shape(arr[21]));
				task.activity.resultText22.setText(ArabicTextShaper
						.shape(arr[22]));
				task.activity.resultText23.setText(ArabicTextShaper
						.shape(arr[23]));
				task.activity.resultText24.setText(ArabicTextShaper
						.shape(arr[24]));
				task.activity.resultText25.setText(ArabicTextShaper
						.shape(arr[25]));
				task.activity.resultText26.setText(ArabicTextShaper
						.shape(arr[26]));
				// Field 27 is skipped; 28 feeds the countdown and 29 the box images.
				task.activity.startCountdown(arr[28]);
				final String imagesString = arr[29];
				task.activity.applyBoxImages(imagesString);

				// Clearing pendingMessage keeps a later tick from reapplying the same reply.
				task.activity.pendingMessage = "";
						timer.cancel();
					}
				}
			}
	}
