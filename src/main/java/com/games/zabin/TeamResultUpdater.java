package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;

/**
 * Runs on the UI thread for each poll tick and reads the reply a network task left in
 * r15pradikal.lastMessage; it stops its own timer once a reply is handled.
 */
class TeamResultUpdater implements Runnable {

	final ProgressTimerTask2 owner;

	private final ProgressDialog progressDialog;

	private final Timer timer;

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
		// Exactly 25, so the failure toast and cancel fire once even if ticks keep arriving; the
		// reply check below still runs on that tick.
		if (owner.owner.pollCount == 25) {
				progressDialog.cancel();
				timer.cancel();
				// Cancels a freshly built NetworkTask, not the one that was started, so the
				// running request is not stopped here.
				new NetworkTask(ApiEndpoints.team15FemaleUrl,
						serverCode, "p15prad").cancel(true);

				ToastHelper.showFailToast(
						owner.owner.getApplicationContext(),
								"خطا در برقراری ارتباط");
		}

		// server reply fields are separated by '<'
		String[] parts = r15pradikal.lastMessage.split("<");
		// A reply with no '<' still yields one element, so parts[0] always exists; an empty
		// lastMessage splits to a single empty string.
		if (parts[0] != null && parts[0] != "") {
			// For "noteam" parts[1] must exist, or indexing it throws.
			if (parts[0].equals("noteam")) {
				progressDialog.cancel();
				if (parts[1] != "") {
					ToastHelper
							.showFailToast(
									owner.owner.getApplicationContext(),
											" فعلا بازی فعالی برای این مسابقه وجود ندارد ");
					parts[1] = "";
				}
				owner.owner.closeScreen();
				timer.cancel();
			} else {
				progressDialog.cancel();

				// The reply needs at least 34 fields (indexes 0 to 33); index 31 is never read and
				// a shorter reply throws here.
				owner.owner.label1.setText(ArabicTextShaper.shape(parts[1]));
				owner.owner.label2.setText(ArabicTextShaper.shape(parts[2]));
				owner.owner.label3.setText(ArabicTextShaper.shape(parts[3]));
				owner.owner.label4.setText(ArabicTextShaper.shape(parts[4]));
				owner.owner.label5.setText(ArabicTextShaper.shape(parts[5]));
				owner.owner.label6.setText(ArabicTextShaper.shape(parts[6]));
				owner.owner.label7.setText(ArabicTextShaper.shape(parts[7]));
				owner.owner.label8.setText(ArabicTextShaper.shape(parts[8]));
				owner.owner.label9.setText(ArabicTextShaper.shape(parts[9]));
				owner.owner.label10.setText(ArabicTextShaper.shape(parts[10]));
				owner.owner.label11.setText(ArabicTextShaper.shape(parts[11]));
				owner.owner.label12.setText(ArabicTextShaper.shape(parts[12]));
				owner.owner.label13.setText(ArabicTextShaper.shape(parts[13]));
				owner.owner.label14.setText(ArabicTextShaper.shape(parts[14]));
				owner.owner.label15.setText(ArabicTextShaper.shape(parts[15]));
				owner.owner.label16.setText(ArabicTextShaper.shape(parts[16]));
				owner.owner.label17.setText(ArabicTextShaper.shape(parts[17]));
				owner.owner.label18.setText(ArabicTextShaper.shape(parts[18]));
				owner.owner.label19.setText(ArabicTextShaper.shape(parts[19]));
				owner.owner.label20.setText(ArabicTextShaper.shape(parts[20]));
				owner.owner.label21.setText(ArabicTextShaper.shape(parts[21]));
				owner.owner.label22.setText(ArabicTextShaper.shape(parts[22]));
				owner.owner.label23.setText(ArabicTextShaper.shape(parts[23]));
				owner.owner.label24.setText(ArabicTextShaper.shape(parts[24]));
				owner.owner.label25.setText(ArabicTextShaper.shape(parts[25]));
				owner.owner.label26.setText(ArabicTextShaper.shape(parts[26]));
				owner.owner.label27.setText(ArabicTextShaper.shape(parts[27]));
				owner.owner.label28.setText(ArabicTextShaper.shape(parts[28]));
				owner.owner.label29.setText(ArabicTextShaper.shape(parts[29]));
				owner.owner.label30.setText(ArabicTextShaper.shape(parts[30]));

				owner.owner.showImages(parts[32]);
				
				owner.owner.startCountdown(parts[33]);

				// Clearing the shared reply keeps a later poll from showing the same result again.
				r15pradikal.lastMessage = "";

				timer.cancel();
			}
		}
	}
}
