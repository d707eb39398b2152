/*
 * Runs on the UI thread for each LoadingTimeoutTask firing and checks r13khord.lastTitle for a
 * reply whose fields are separated by '<'. Polls are counted in the screen's lineCount, and the
 * 25th poll cancels the dialog and timer and shows a fail toast. A first field of noteam closes
 * the screen and stops the timer. Any other non-empty first field fills label1 to label26, starts
 * the countdown and selection stats, then clears lastTitle and cancels the timer so one reply is
 * applied once.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;

class ResponseHandler2 implements Runnable {
    final LoadingTimeoutTask task;
    private final ProgressDialog dialog;
    private final Timer timer;
    private final String message;

    ResponseHandler2(LoadingTimeoutTask task, ProgressDialog dialog, Timer timer, String message) {
        this.task = task;
        this.dialog = dialog;
        this.timer = timer;
        this.message = message;
    }

    @Override
    public void run() {
        r13khord screen = this.task.task;
        // lineCount is incremented before the check, so the first poll sees 1 and the timeout
        // branch runs on exactly the 25th poll; later polls pass 25 and never reach it again.
        ++screen.lineCount;
        NoePostTask networkTask;
        // Give up after 25 polls.
        if(screen.lineCount == 25) {
            dialog.cancel();
            timer.cancel();
            networkTask = new NoePostTask(ApiEndpoints.teamUrl, message, "r13khord");
            String errorText = "\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637";
            networkTask.cancel(true);
            ToastHelper.showFailToast(screen.getApplicationContext(), errorText);
        }
        // An empty lastTitle splits into a single empty field, so parts[0] always exists and the
        // check below can tell a missing reply from a real one; for a reply such as noteam<x,
        // parts is noteam and x.
        String[] parts = r13khord.lastTitle.split("<");
        String text;
        // An empty first field means there is no reply to process yet.
        if(parts[0] != null && !parts[0].isEmpty()) {
            if(parts[0].equals("noteam")) {
                dialog.cancel();
                // A non-empty second field after noteam adds a fail toast before the screen
                // closes; blanking parts[1] changes only this local array, not lastTitle.
                if(parts.length > 1 && !parts[1].isEmpty()) {
                    text = " \u0641\u0639\u0644\u0627 \u0628\u0627\u0632\u06cc \u0641\u0639\u0627\u0644\u06cc \u0628\u0631\u0627\u06cc \u0627\u06cc\u0646 \u0645\u0633\u0627\u0628\u0642\u0647 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f ";
                    ToastHelper.showFailToast(screen.getApplicationContext(), text);
                    text = "";
                    parts[1] = text;
                }

                screen.closeScreen();
                this.timer.cancel();
            } else {
                this.dialog.cancel();
                // Fields 1 to 13 go to the odd labels and fields 14 to 26 to the even ones: field
                // 1 lands on label1, field 13 on label25, field 14 on label2 and field 26 on
                // label26.
                screen.label1.setText(ArabicTextShaper.shape(parts[1]));
                screen.label3.setText(ArabicTextShaper.shape(parts[2]));
                screen.label5.setText(ArabicTextShaper.shape(parts[3]));
                screen.label7.setText(ArabicTextShaper.shape(parts[4]));
                screen.label9.setText(ArabicTextShaper.shape(parts[5]));
                screen.label11.setText(ArabicTextShaper.shape(parts[6]));
                screen.label13.setText(ArabicTextShaper.shape(parts[7]));
                screen.label15.setText(ArabicTextShaper.shape(parts[8]));
                screen.label17.setText(ArabicTextShaper.shape(parts[9]));
                screen.label19.setText(ArabicTextShaper.shape(parts[10]));
                screen.label21.setText(ArabicTextShaper.shape(parts[11]));
                screen.label23.setText(ArabicTextShaper.shape(parts[12]));
                screen.label25.setText(ArabicTextShaper.shape(parts[13]));
                screen.label2.setText(ArabicTextShaper.shape(parts[14]));
                screen.label4.setText(ArabicTextShaper.shape(parts[15]));
                screen.label6.setText(ArabicTextShaper.shape(parts[16]));
                screen.label8.setText(ArabicTextShaper.shape(parts[17]));
                screen.label10.setText(ArabicTextShaper.shape(parts[18]));
                screen.label12.setText(ArabicTextShaper.shape(parts[19]));
                screen.label14.setText(ArabicTextShaper.shape(parts[20]));
                screen.label16.setText(ArabicTextShaper.shape(parts[21]));
                screen.label18.setText(ArabicTextShaper.shape(parts[22]));
                screen.label20.setText(ArabicTextShaper.shape(parts[23]));
                screen.label22.setText(ArabicTextShaper.shape(parts[24]));
                screen.label24.setText(ArabicTextShaper.shape(parts[25]));
                screen.label26.setText(ArabicTextShaper.shape(parts[26]));
                screen.startCountdown(parts[28]);
                screen.showSelectionStats(parts[29]);
                text = "";
                // With lastTitle cleared, any poll already queued on the UI thread finds an empty
                // first field and skips processing.
                r13khord.lastTitle = text;
                timer.cancel();
            }
        }
    }
}
