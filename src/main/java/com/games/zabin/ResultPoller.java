/*
 * Polling tick, run on the UI thread, that reads the static r14m.cachedResult and fills the form's
 * info labels from it. Ticks are counted in the form's clickCount; on the 25th the dialog and
 * timer are cancelled and a connection-error toast is shown. A reply of "noteam" closes the form
 * activity, while any other non-empty reply fills 28 labels, starts the countdown, sets the button
 * images, clears cachedResult and stops the timer.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;

class ResultPoller implements Runnable {
    final ProgressDismissTask owner;
    private final ProgressDialog progress;
    private final Timer timer;
    /**
     * code is used only to build the NoePostTask that is cancelled on timeout.
     */
    private final String code;

    ResultPoller(ProgressDismissTask formHolder, ProgressDialog dialog, Timer timer, String s) {
        this.owner = formHolder;
        this.progress = dialog;
        this.timer = timer;
        this.code = s;
    }

    @Override
    public void run() {
        r14m form = owner.form;
        // clickCount is shared with the form and not reset here, so the limit counts from its
        // current value.
        form.clickCount = form.clickCount + 1;
        // Give up after 25 polls without a result
        if (owner.form.clickCount == 25) {
            progress.cancel();
            timer.cancel();
            new NoePostTask(ApiEndpoints.team14MaleUrl, code, "m14").cancel(true);
            ToastHelper.showFailToast(owner.form.getApplicationContext(), "خطا در برقراری ارتباط");
        }
        // Server response fields are separated by '<'
        String[] ss = r14m.cachedResult.split("<");
        if (ss[0] != null && ss[0] != "") {
            // "noteam" may arrive without a second field, so ss[1] is read only when present.
            if (ss[0].equals("noteam")) {
                progress.cancel();
                if (ss.length < 2 || ss[1] != "") {
                    ToastHelper.showFailToast(owner.form.getApplicationContext(), " فعلا بازی فعالی برای این مسابقه وجود ندارد ");
                    if (ss.length > 1) ss[1] = "";
                }
                // The activity is closed and the timer stopped for every "noteam" reply, whether
                // or not the toast was shown; cachedResult is not cleared in this branch.
                owner.form.closeActivity();
                timer.cancel();
            } else {
                // Any other reply must split into at least 32 fields, indices 0 to 31, or the
                // reads below throw; field 0 is only the status and field 29 is never read.
                progress.cancel();
                // Fields 1 to 14 fill the odd labels 1 to 27 and fields 15 to 28 fill the even
                // labels 2 to 28; field 15 lands in infoLabel2.
                owner.form.infoLabel1.setText(ArabicTextShaper.shape(ss[1]));
                owner.form.infoLabel3.setText(ArabicTextShaper.shape(ss[2]));
                owner.form.infoLabel5.setText(ArabicTextShaper.shape(ss[3]));
                owner.form.infoLabel7.setText(ArabicTextShaper.shape(ss[4]));
                owner.form.infoLabel9.setText(ArabicTextShaper.shape(ss[5]));
                owner.form.infoLabel11.setText(ArabicTextShaper.shape(ss[6]));
                owner.form.infoLabel13.setText(ArabicTextShaper.shape(ss[7]));
                owner.form.infoLabel15.setText(ArabicTextShaper.shape(ss[8]));
                owner.form.infoLabel17.setText(ArabicTextShaper.shape(ss[9]));
                owner.form.infoLabel19.setText(ArabicTextShaper.shape(ss[10]));
                owner.form.infoLabel21.setText(ArabicTextShaper.shape(ss[11]));
                owner.form.infoLabel23.setText(ArabicTextShaper.shape(ss[12]));
                owner.form.infoLabel25.setText(ArabicTextShaper.shape(ss[13]));
                owner.form.infoLabel27.setText(ArabicTextShaper.shape(ss[14]));
                owner.form.infoLabel2.setText(ArabicTextShaper.shape(ss[15]));
                owner.form.infoLabel4.setText(ArabicTextShaper.shape(ss[16]));
                owner.form.infoLabel6.setText(ArabicTextShaper.shape(ss[17]));
                owner.form.infoLabel8.setText(ArabicTextShaper.shape(ss[18]));
                owner.form.infoLabel10.setText(ArabicTextShaper.shape(ss[19]));
                owner.form.infoLabel12.setText(ArabicTextShaper.shape(ss[20]));
                owner.form.infoLabel14.setText(ArabicTextShaper.shape(ss[21]));
                owner.form.infoLabel16.setText(ArabicTextShaper.shape(ss[22]));
                owner.form.infoLabel18.setText(ArabicTextShaper.shape(ss[23]));
                owner.form.infoLabel20.setText(ArabicTextShaper.shape(ss[24]));
                owner.form.infoLabel22.setText(ArabicTextShaper.shape(ss[25]));
                owner.form.infoLabel24.setText(ArabicTextShaper.shape(ss[26]));
                owner.form.infoLabel26.setText(ArabicTextShaper.shape(ss[27]));
                owner.form.infoLabel28.setText(ArabicTextShaper.shape(ss[28]));
                // Field 30 drives the countdown and field 31 the button images.
                owner.form.startCountdown(ss[30]);
                owner.form.applyButtonImages(ss[31]);
                // Clearing cachedResult stops a tick that runs before the timer halts from
                // applying the same reply again.
                r14m.cachedResult = "";
                timer.cancel();
            }
        }
    }
}
