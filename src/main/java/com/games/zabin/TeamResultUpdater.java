/*
 * Turns a '<'-separated team reply into updates on the screen held as owner.owner. The 25th tick,
 * counted in that screen's pollCount, closes the dialog, stops the timer and shows a failure
 * toast. A reply starting with noteam closes the screen. Any other non-empty first field fills
 * thirty price labels from fields 1 to 30. It then passes field 33 to setButtonDrawables and field
 * 32 to startCountdown, and clears serverResponse. An empty first field leaves the timer running
 * for the next tick.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;

/**
 * Runs on the UI thread for each poll tick and reads the reply a network task left in
 * r15pradikal.serverResponse; it stops its own timer once a reply is handled.
 */
class TeamResultUpdater implements Runnable {

	/**
	 * The ProgressTimerTask2 that posted this run; owner.owner is the screen whose pollCount,
	 * price labels and methods are used.
	 */
	final ProgressTimerTask2 owner;

	private final ProgressDialog progressDialog;

	/**
	 * Drives the polls; the timeout and every handled reply cancel it.
	 */
	private final Timer timer;

	/**
	 * Used only to build the NoePostTask in the timeout branch.
	 */
	private final String serverCode;

	TeamResultUpdater(ProgressTimerTask2 owner,
			ProgressDialog progressDialog, Timer timer,
			String serverCode) {
		this.owner = owner;
		this.progressDialog = progressDialog;
		this.timer = timer;
		this.serverCode = serverCode;
	}

	@Override
	public void run() {

		// give up waiting for the server after 25 polls
		owner.owner.pollCount++;
		// Equality makes the timeout branch run on exactly one tick, and the reply is still parsed
		// below on that same tick.
		if (owner.owner.pollCount == 25) {
				progressDialog.cancel();
				timer.cancel();
				// Cancels a freshly built NoePostTask, not the one that was started, so the
				// running request is not stopped here.
				new NoePostTask(ApiEndpoints.team15FemaleUrl,
						serverCode, "p15prad").cancel(true);

				ToastHelper.showFailToast(
						owner.owner.getApplicationContext(),
								"خطا در برقراری ارتباط");
		}

		// server reply fields are separated by '<'
		String[] parts = r15pradikal.serverResponse.split("<");
		if (parts[0] != null && parts[0] != "") {
			if (parts[0].equals("noteam")) {
				progressDialog.cancel();
				// A noteam reply must contain at least one '<', otherwise parts[1] is out of
				// bounds; the toast shows only while field 1 is not the empty string.
				if (parts[1] != "") {
					ToastHelper
							.showFailToast(
									owner.owner.getApplicationContext(),
											" فعلا بازی فعالی برای این مسابقه وجود ندارد ");
					parts[1] = "";
				}
				// The screen is closed whether or not the toast was shown.
				owner.owner.closeScreen();
				timer.cancel();
			} else {
				progressDialog.cancel();

				// Odd-numbered labels take fields 1 to 15 and even-numbered labels take fields 16
				// to 30 (field 16 goes to priceText2), so the reply needs at least 34 fields;
				// field 31 is not read.
				owner.owner.priceText1.setText(ArabicTextShaper.shape(parts[1]));
				owner.owner.priceText3.setText(ArabicTextShaper.shape(parts[2]));
				owner.owner.priceText5.setText(ArabicTextShaper.shape(parts[3]));
				owner.owner.priceText7.setText(ArabicTextShaper.shape(parts[4]));
				owner.owner.priceText9.setText(ArabicTextShaper.shape(parts[5]));
				owner.owner.priceText11.setText(ArabicTextShaper.shape(parts[6]));
				owner.owner.priceText13.setText(ArabicTextShaper.shape(parts[7]));
				owner.owner.priceText15.setText(ArabicTextShaper.shape(parts[8]));
				owner.owner.priceText17.setText(ArabicTextShaper.shape(parts[9]));
				owner.owner.priceText19.setText(ArabicTextShaper.shape(parts[10]));
				owner.owner.priceText21.setText(ArabicTextShaper.shape(parts[11]));
				owner.owner.priceText23.setText(ArabicTextShaper.shape(parts[12]));
				owner.owner.priceText25.setText(ArabicTextShaper.shape(parts[13]));
				owner.owner.priceText27.setText(ArabicTextShaper.shape(parts[14]));
				owner.owner.priceText29.setText(ArabicTextShaper.shape(parts[15]));
				owner.owner.priceText2.setText(ArabicTextShaper.shape(parts[16]));
				owner.owner.priceText4.setText(ArabicTextShaper.shape(parts[17]));
				owner.owner.priceText6.setText(ArabicTextShaper.shape(parts[18]));
				owner.owner.priceText8.setText(ArabicTextShaper.shape(parts[19]));
				owner.owner.priceText10.setText(ArabicTextShaper.shape(parts[20]));
				owner.owner.priceText12.setText(ArabicTextShaper.shape(parts[21]));
				owner.owner.priceText14.setText(ArabicTextShaper.shape(parts[22]));
				owner.owner.priceText16.setText(ArabicTextShaper.shape(parts[23]));
				owner.owner.priceText18.setText(ArabicTextShaper.shape(parts[24]));
				owner.owner.priceText20.setText(ArabicTextShaper.shape(parts[25]));
				owner.owner.priceText22.setText(ArabicTextShaper.shape(parts[26]));
				owner.owner.priceText24.setText(ArabicTextShaper.shape(parts[27]));
				owner.owner.priceText26.setText(ArabicTextShaper.shape(parts[28]));
				owner.owner.priceText28.setText(ArabicTextShaper.shape(parts[29]));
				owner.owner.priceText30.setText(ArabicTextShaper.shape(parts[30]));

				owner.owner.setButtonDrawables(parts[33]);
				
				owner.owner.startCountdown(parts[32]);

				// Clearing serverResponse keeps a tick that is already queued from applying the
				// same reply twice.
				r15pradikal.serverResponse = "";

				timer.cancel();
			}
		}
	}
}
