/*
 * Runs on the UI thread for each PollTask tick and reads the reply held in the static
 * r15m.lastOutput, split on '<'. Each run bumps the form's counter1, and on the 25th it closes the
 * dialog, cancels the timer and shows a connection-error toast. A first field of "noteam" shows a
 * toast and leaves the screen through exitScreen. Any other non-empty first field fills thirty
 * text views, starts the countdown and applies the check drawables, then clears lastOutput and
 * stops the timer.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;

class PollResultHandler implements Runnable {

    private final ProgressDialog dialog;
    private final Timer timer;
    private final String text;
    final PollTask task;

    PollResultHandler(PollTask pollTask, ProgressDialog progressDialog, Timer timer, String s) {
        task = pollTask;

        this.dialog = progressDialog;
        this.timer = timer;
        this.text = s;
    }

    @Override
    public void run() {
        // counter1 is form state that FormSubmitResultHandler also increments; nothing here resets
        // it, and the run continues past the timeout branch.
        task.form.counter1 = 1 + task.form.counter1;
        if (task.form.counter1 == 25) {
            this.dialog.cancel();
            this.timer.cancel();
            NoePostTask noepost = new NoePostTask(ApiEndpoints.team15MaleUrl, this.text, "m15");
            noepost.cancel(true);
            ToastHelper.showFailToast(task.form.getApplicationContext(), "خطا در برقراری ارتباط");
        }
        String getResult[] = r15m.lastOutput.split("<");
        if (getResult[0] != null && getResult[0] != "" && getResult[0].equals("noteam")) {
            this.dialog.cancel();
            if (getResult[1] != "") {
                ToastHelper.showFailToast(task.form.getApplicationContext(), " فعلا بازی فعالی برای این مسابقه وجود ندارد ");
                getResult[1] = "";
            }
            // exitScreen runs before the timer is cancelled, whatever the second field held.
            task.form.exitScreen();
            this.timer.cancel();
        } else if (getResult[0] != null && getResult[0] != "") {
            // The reply is positional: fields 1 to 15 go to the odd-numbered views 1 to 29, fields
            // 16 to 30 to the even views 2 to 30, field 32 to startCountdown and field 33 to
            // applyCheckDrawables, so this branch reads up to index 33.
            this.dialog.cancel();
            task.form.textView1.setText(ArabicTextShaper.shape(getResult[1]));
            task.form.textView3.setText(ArabicTextShaper.shape(getResult[2]));
            task.form.textView5.setText(ArabicTextShaper.shape(getResult[3]));
            task.form.textView7.setText(ArabicTextShaper.shape(getResult[4]));
            task.form.textView9.setText(ArabicTextShaper.shape(getResult[5]));
            task.form.textView11.setText(ArabicTextShaper.shape(getResult[6]));
            task.form.textView13.setText(ArabicTextShaper.shape(getResult[7]));
            task.form.textView15.setText(ArabicTextShaper.shape(getResult[8]));
            task.form.textView17.setText(ArabicTextShaper.shape(getResult[9]));
            task.form.textView19.setText(ArabicTextShaper.shape(getResult[10]));
            task.form.textView21.setText(ArabicTextShaper.shape(getResult[11]));
            task.form.textView23.setText(ArabicTextShaper.shape(getResult[12]));
            task.form.textView25.setText(ArabicTextShaper.shape(getResult[13]));
            task.form.textView27.setText(ArabicTextShaper.shape(getResult[14]));
            task.form.textView29.setText(ArabicTextShaper.shape(getResult[15]));
            task.form.textView2.setText(ArabicTextShaper.shape(getResult[16]));
            task.form.textView4.setText(ArabicTextShaper.shape(getResult[17]));
            task.form.textView6.setText(ArabicTextShaper.shape(getResult[18]));
            task.form.textView8.setText(ArabicTextShaper.shape(getResult[19]));
            task.form.textView10.setText(ArabicTextShaper.shape(getResult[20]));
            task.form.textView12.setText(ArabicTextShaper.shape(getResult[21]));
            task.form.textView14.setText(ArabicTextShaper.shape(getResult[22]));
            task.form.textView16.setText(ArabicTextShaper.shape(getResult[23]));
            task.form.textView18.setText(ArabicTextShaper.shape(getResult[24]));
            task.form.textView20.setText(ArabicTextShaper.shape(getResult[25]));
            task.form.textView22.setText(ArabicTextShaper.shape(getResult[26]));
            task.form.textView24.setText(ArabicTextShaper.shape(getResult[27]));
            task.form.textView26.setText(ArabicTextShaper.shape(getResult[28]));
            task.form.textView28.setText(ArabicTextShaper.shape(getResult[29]));
            task.form.textView30.setText(ArabicTextShaper.shape(getResult[30]));
            task.form.startCountdown(getResult[32]);
            task.form.applyCheckDrawables(getResult[33]);
            // Clearing the shared reply keeps a later poll from rendering stale data before its
            // own reply arrives.
            r15m.lastOutput = "";
            this.timer.cancel();
        }
    }
}
