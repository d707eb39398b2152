/*
 * Runs on the UI thread for each timer tick and checks the static r14p.pendingLabel for a reply.
 * Once a reply is there, it either closes the screen or fills the screen's labels from it. A new
 * instance is made on each tick, so the tick count lives in the screen's counterAC. Handling a
 * reply cancels the Timer it was given, which ends the polling.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;

class PollResultRunnable6 implements Runnable {
    final PollTimerTask4 task;
    private final ProgressDialog dialog;
    private final Timer timer;
    private final String query;

    PollResultRunnable6(PollTimerTask4 parent, ProgressDialog dialog, Timer timer, String query) {
        this.task = parent;
        this.dialog = dialog;
        this.timer = timer;
        this.query = query;
    }

    public void run() {
        task.activity.counterAC++;
        // Fires on the tick where the count equals 25. There is no return, so the reply below is
        // still checked on that same tick.
        if (task.activity.counterAC == 25) {
            dialog.cancel();
            timer.cancel();
            new NoePostTask(ApiEndpoints.team14FemaleUrl, query, "p14").cancel(true);
            ToastHelper.showFailToast(task.activity.getApplicationContext(), "\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637");
        }
        // Fields are separated by '<'. The first field is either the literal noteam or, for a
        // normal reply, a leading field whose value is not shown.
        String[] parts = r14p.pendingLabel.split("<");
        if (parts[0] != null && parts[0] != "") {
            if (parts[0].equals("noteam")) {
                dialog.cancel();
                if (parts.length > 1 && parts[1] != "") {
                    ToastHelper.showFailToast(task.activity.getApplicationContext(), " \u0641\u0639\u0644\u0627 \u0628\u0627\u0632\u06cc \u0641\u0639\u0627\u0644\u06cc \u0628\u0631\u0627\u06cc \u0627\u06cc\u0646 \u0645\u0633\u0627\u0628\u0642\u0647 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f ");
                    parts[1] = "";
                }
                // On noteam the screen is closed and the timer stopped, and the return skips the
                // label filling below.
                task.activity.closeScreen();
                timer.cancel();
                return;
            }
            dialog.cancel();
            // Odd labels 1 to 27 take fields 1 to 14 in order, and even labels 2 to 28 take fields
            // 15 to 28; for example, field 15 goes to label2. Each value passes through
            // ArabicTextShaper.shape first.
            task.activity.label1.setText(ArabicTextShaper.shape(parts[1]));
            task.activity.label3.setText(ArabicTextShaper.shape(parts[2]));
            task.activity.label5.setText(ArabicTextShaper.shape(parts[3]));
            task.activity.label7.setText(ArabicTextShaper.shape(parts[4]));
            task.activity.label9.setText(ArabicTextShaper.shape(parts[5]));
            task.activity.label11.setText(ArabicTextShaper.shape(parts[6]));
            task.activity.label13.setText(ArabicTextShaper.shape(parts[7]));
            task.activity.label15.setText(ArabicTextShaper.shape(parts[8]));
            task.activity.label17.setText(ArabicTextShaper.shape(parts[9]));
            task.activity.label19.setText(ArabicTextShaper.shape(parts[10]));
            task.activity.label21.setText(ArabicTextShaper.shape(parts[11]));
            task.activity.label23.setText(ArabicTextShaper.shape(parts[12]));
            task.activity.label25.setText(ArabicTextShaper.shape(parts[13]));
            task.activity.label27.setText(ArabicTextShaper.shape(parts[14]));
            task.activity.label2.setText(ArabicTextShaper.shape(parts[15]));
            task.activity.label4.setText(ArabicTextShaper.shape(parts[16]));
            task.activity.label6.setText(ArabicTextShaper.shape(parts[17]));
            task.activity.label8.setText(ArabicTextShaper.shape(parts[18]));
            task.activity.label10.setText(ArabicTextShaper.shape(parts[19]));
            task.activity.label12.setText(ArabicTextShaper.shape(parts[20]));
            task.activity.label14.setText(ArabicTextShaper.shape(parts[21]));
            task.activity.label16.setText(ArabicTextShaper.shape(parts[22]));
            task.activity.label18.setText(ArabicTextShaper.shape(parts[23]));
            task.activity.label20.setText(ArabicTextShaper.shape(parts[24]));
            task.activity.label22.setText(ArabicTextShaper.shape(parts[25]));
            task.activity.label24.setText(ArabicTextShaper.shape(parts[26]));
            task.activity.label26.setText(ArabicTextShaper.shape(parts[27]));
            task.activity.label28.setText(ArabicTextShaper.shape(parts[28]));
            // Field 29 is not read. Field 30 goes to startCountdown and field 31 to
            // applyButtonImages, so a normal reply needs at least 32 fields.
            task.activity.startCountdown(parts[30]);
            task.activity.applyButtonImages(parts[31]);
            // Clearing the shared reply and cancelling the timer end the polling for this request.
            r14p.pendingLabel = "";
            timer.cancel();
        }
    }
}
