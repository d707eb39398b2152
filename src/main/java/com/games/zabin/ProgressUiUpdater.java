/*
 * Runs on the UI thread once per timer tick to poll for a server reply stored in the static
 * r15mradikal.password. It counts polls on the activity and gives up with a toast at the 25th. It
 * waits while no reply is present and closes the screen on a "noteam" reply. Otherwise it copies
 * the reply's fields into thirty labels, starts the countdown and sets the button drawables.
 * Clearing password and cancelling the timer end the polling.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;

class ProgressUiUpdater implements Runnable {
    final ProgressTimerTask task;
    private final ProgressDialog dialog;
    private final Timer timer;
    private final String query;

    ProgressUiUpdater(ProgressTimerTask aspx, ProgressDialog progressDialog, Timer timer2, String str) {
        this.task = aspx;
        this.dialog = progressDialog;
        this.timer = timer2;
        this.query = str;
    }

    @Override
    public void run() {
        // unusedCount lives on the activity, so the count carries across the fresh updater that
        // each tick creates.
        this.task.activity.unusedCount = this.task.activity.unusedCount + 1;
        // Gives up on the request after 25 polls
        if (this.task.activity.unusedCount == 25) {
            this.dialog.cancel();
            this.timer.cancel();
            new NoePostTask(ApiEndpoints.team15MaleUrl, this.query, "p15mrad").cancel(true);
            ToastHelper.showFailToast(this.task.activity.getApplicationContext(), "\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637");
        }
        // Server reply fields are separated by '<'
        String[] result = r15mradikal.password.split("<");
        // While the first field is null or empty, this poll returns and the timer fires again
        // later.
        if (result[0] == null || result[0] == "") {
            return;
        }
        // A "noteam" reply closes the dialog and the screen and stops polling. The toast shows
        // only when a second field is present.
        if (result[0].equals("noteam")) {
            this.dialog.cancel();
            if (result.length > 1 && result[1] != "") {
                ToastHelper.showFailToast(this.task.activity.getApplicationContext(), " \u0641\u0639\u0644\u0627 \u0628\u0627\u0632\u06cc \u0641\u0639\u0627\u0644\u06cc \u0628\u0631\u0627\u06cc \u0627\u06cc\u0646 \u0645\u0633\u0627\u0628\u0642\u0647 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f ");
                result[1] = "";
            }
            this.task.activity.finishScreen();
            this.timer.cancel();
            return;
        }
        this.dialog.cancel();
        // Fields 1 to 15 go to the odd labels 1 to 29, and fields 16 to 30 go to the even labels 2
        // to 30. For example, a reply "ok<A<B<…" puts A in label1 and B in label3. The reply needs
        // at least 34 fields, or indexing past its end throws.
        this.task.activity.label1.setText(ArabicTextShaper.shape(result[1]));
        this.task.activity.label3.setText(ArabicTextShaper.shape(result[2]));
        this.task.activity.label5.setText(ArabicTextShaper.shape(result[3]));
        this.task.activity.label7.setText(ArabicTextShaper.shape(result[4]));
        this.task.activity.label9.setText(ArabicTextShaper.shape(result[5]));
        this.task.activity.label11.setText(ArabicTextShaper.shape(result[6]));
        this.task.activity.label13.setText(ArabicTextShaper.shape(result[7]));
        this.task.activity.label15.setText(ArabicTextShaper.shape(result[8]));
        this.task.activity.label17.setText(ArabicTextShaper.shape(result[9]));
        this.task.activity.label19.setText(ArabicTextShaper.shape(result[10]));
        this.task.activity.label21.setText(ArabicTextShaper.shape(result[11]));
        this.task.activity.label23.setText(ArabicTextShaper.shape(result[12]));
        this.task.activity.label25.setText(ArabicTextShaper.shape(result[13]));
        this.task.activity.label27.setText(ArabicTextShaper.shape(result[14]));
        this.task.activity.label29.setText(ArabicTextShaper.shape(result[15]));
        this.task.activity.label2.setText(ArabicTextShaper.shape(result[16]));
        this.task.activity.label4.setText(ArabicTextShaper.shape(result[17]));
        this.task.activity.label6.setText(ArabicTextShaper.shape(result[18]));
        this.task.activity.label8.setText(ArabicTextShaper.shape(result[19]));
        this.task.activity.label10.setText(ArabicTextShaper.shape(result[20]));
        this.task.activity.label12.setText(ArabicTextShaper.shape(result[21]));
        this.task.activity.label14.setText(ArabicTextShaper.shape(result[22]));
        this.task.activity.label16.setText(ArabicTextShaper.shape(result[23]));
        this.task.activity.label18.setText(ArabicTextShaper.shape(result[24]));
        this.task.activity.label20.setText(ArabicTextShaper.shape(result[25]));
        this.task.activity.label22.setText(ArabicTextShaper.shape(result[26]));
        this.task.activity.label24.setText(ArabicTextShaper.shape(result[27]));
        this.task.activity.label26.setText(ArabicTextShaper.shape(result[28]));
        this.task.activity.label28.setText(ArabicTextShaper.shape(result[29]));
        this.task.activity.label30.setText(ArabicTextShaper.shape(result[30]));
        // Field 32 is the value passed to startCountdown, and field 33 is the value passed to
        // applyButtonDrawables.
        this.task.activity.startCountdown(result[32]);
        this.task.activity.applyButtonDrawables(result[33]);
        // Clearing password keeps any poll still queued from applying this reply again, and
        // cancelling the timer stops new ticks.
        r15mradikal.password = "";
        this.timer.cancel();
    }
}
