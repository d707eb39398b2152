/*
 * Handles one poll tick on the UI thread. It counts the tick on the shared r13 instance and, on
 * the 25th tick, cancels the dialog and timer and shows a failure toast. It then reads the static
 * r13.pendingTitle as a '<'-separated record. An empty first field means no reply yet, so the
 * timer keeps firing. A 'noteam' reply closes the screen, and any other reply fills the text
 * views, starts the countdown, applies box images, clears pendingTitle and stops the timer.
 * UiPollTask builds a new instance of this runnable for each tick.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;

class PollResultRunnable4 implements Runnable {

    final UiPollTask pollTask;
    private final ProgressDialog progressDialog;
    private final Timer timer;
    private final String payload;

    PollResultRunnable4( final UiPollTask task,
                         ProgressDialog dlg,
                         Timer pollTimer,
                         String postData) {
        pollTask = task;
        this.progressDialog = dlg;
        this.timer = pollTimer;
        this.payload = postData;
    }

    @Override
    public void run() {
        // tickCount lives on the r13 instance, not here, so the count carries across the fresh
        // runnable built for each tick.
        pollTask.activity.tickCount++;
        // Give up after 25 polls without a result
        if (pollTask.activity.tickCount == 25) {
            // Only equality with 25 is tested, so just that one tick enters this branch. Execution
            // then continues into the parsing below.
            progressDialog.cancel();
            timer.cancel();
            new NoePostTask(ApiEndpoints.team13Url, payload, "r13")
                    .cancel(true);
            ToastHelper.showFailToast(
                    pollTask.activity.getApplicationContext(),
                    "خطا در برقراری ارتباط");
        }
        // An empty pendingTitle splits into one empty element. Java's split drops trailing empty
        // strings, so a record whose last fields are empty gives a shorter array. The success
        // branch reads up to index 29 and needs at least 30 fields.
        String[] fields = r13.pendingTitle.split("<");
        if (fields[0] == null || fields[0] == "")
            return;
        // A 'noteam' reply shows a toast only when a second field follows. Either way, it then
        // closes the screen and cancels the timer.
        if (fields[0].equals("noteam")) {
            progressDialog.cancel();
            if (fields.length > 1 && fields[1] != "") {
                ToastHelper.showFailToast(
                        pollTask.activity.getApplicationContext(),
                        " فعلا بازی فعالی برای این مسابقه وجود ندارد ");
                fields[1] = "";
            }
            pollTask.activity.closeScreen();
            timer.cancel();
        } else {
            progressDialog.cancel();
            // Fields 1 to 13 go to the odd views textView1 through textView25, and fields 14 to 26
            // go to the even views textView2 through textView26. For example, fields[7] lands in
            // textView13 (2*7-1) and fields[20] in textView14 (2*(20-13)). Each value passes
            // through ArabicTextShaper.shape first.
            pollTask.activity.textView1.setText(ArabicTextShaper.shape(fields[1]));
            pollTask.activity.textView3.setText(ArabicTextShaper.shape(fields[2]));
            pollTask.activity.textView5.setText(ArabicTextShaper.shape(fields[3]));
            pollTask.activity.textView7.setText(ArabicTextShaper.shape(fields[4]));
            pollTask.activity.textView9.setText(ArabicTextShaper.shape(fields[5]));
            pollTask.activity.textView11.setText(ArabicTextShaper.shape(fields[6]));
            pollTask.activity.textView13.setText(ArabicTextShaper.shape(fields[7]));
            pollTask.activity.textView15.setText(ArabicTextShaper.shape(fields[8]));
            pollTask.activity.textView17.setText(ArabicTextShaper.shape(fields[9]));
            pollTask.activity.textView19.setText(ArabicTextShaper.shape(fields[10]));
            pollTask.activity.textView21.setText(ArabicTextShaper.shape(fields[11]));
            pollTask.activity.textView23.setText(ArabicTextShaper.shape(fields[12]));
            pollTask.activity.textView25.setText(ArabicTextShaper.shape(fields[13]));
            pollTask.activity.textView2.setText(ArabicTextShaper.shape(fields[14]));
            pollTask.activity.textView4.setText(ArabicTextShaper.shape(fields[15]));
            pollTask.activity.textView6.setText(ArabicTextShaper.shape(fields[16]));
            pollTask.activity.textView8.setText(ArabicTextShaper.shape(fields[17]));
            pollTask.activity.textView10.setText(ArabicTextShaper.shape(fields[18]));
            pollTask.activity.textView12.setText(ArabicTextShaper.shape(fields[19]));
            pollTask.activity.textView14.setText(ArabicTextShaper.shape(fields[20]));
            pollTask.activity.textView16.setText(ArabicTextShaper.shape(fields[21]));
            pollTask.activity.textView18.setText(ArabicTextShaper.shape(fields[22]));
            pollTask.activity.textView20.setText(ArabicTextShaper.shape(fields[23]));
            pollTask.activity.textView22.setText(ArabicTextShaper.shape(fields[24]));
            pollTask.activity.textView24.setText(ArabicTextShaper.shape(fields[25]));
            pollTask.activity.textView26.setText(ArabicTextShaper.shape(fields[26]));
            // fields[27] is not read. Index 28 goes to startCountdown and index 29 to
            // applyBoxImages, both as raw strings.
            pollTask.activity.startCountdown(fields[28]);
            pollTask.activity.applyBoxImages(fields[29]);

            // Clearing pendingTitle and cancelling the timer end the poll. Without the reset, any
            // later tick would parse this same record again.
            r13.pendingTitle = "";
            timer.cancel();
        }
    }
}
