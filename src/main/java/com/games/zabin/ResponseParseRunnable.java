/*
 * Runs on the UI thread once per timer tick to poll r16p.sessionValue for a '<'-separated reply.
 * Each run increments the activity's selectionLow counter and splits sessionValue on '<'. If the
 * first token is "noteam", the screen is closed; otherwise the tokens are spread over thirty-two
 * text views, the countdown and the drawables. After either outcome the timer is cancelled.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;

class ResponseParseRunnable implements Runnable {
    final DialogDismissTask outer;

    private final ProgressDialog progressDialog;

    private final String requestData;

    private final Timer timer;

    ResponseParseRunnable(DialogDismissTask outer, ProgressDialog dialog, Timer timer, String str) {
        this.outer = outer;
        this.progressDialog = dialog;
        this.timer = timer;
        this.requestData = str;
    }

    public void run() {
        r16p activity = this.outer.activity;
        // When the counter reaches exactly 25, the dialog and timer are cancelled, a fresh
        // NoePostTask is built for team16Url with the same request data and cancel(true) is called
        // on it, and a connection-failure toast appears. The parsing below still runs afterwards.
        activity.selectionLow++;
        if (this.outer.activity.selectionLow == 25) {
            this.progressDialog.cancel();
            this.timer.cancel();
            new NoePostTask(ApiEndpoints.team16Url, this.requestData, "p16").cancel(true);
            ToastHelper.showFailToast(this.outer.activity.getApplicationContext(), "خطا در برقراری ارتباط");
        }
        String[] split = r16p.sessionValue.split("<");
        if (split[0] != null && split[0] != "") {
            // This branch reads split[1], so the reply needs a second token after "noteam". The
            // branch closes the screen and stops the timer.
            if (split[0].equals("noteam")) {
                this.progressDialog.cancel();
                if (split[1] != "") {
                    ToastHelper.showFailToast(this.outer.activity.getApplicationContext(), " فعلا بازی فعالی برای این مسابقه وجود ندارد ");
                    split[1] = "";
                }
                this.outer.activity.closeScreen();
                this.timer.cancel();
                return;
            }
            // Any other first token is treated as data, and the reply needs at least 36 tokens.
            // Token 0 is only checked and is never shown.
            this.progressDialog.cancel();
            // Tokens 1 to 16 fill the odd-numbered views text1 to text31 in order, so token 1 goes
            // to text1 and token 16 goes to text31.
            this.outer.activity.text1.setText(ArabicTextShaper.shape(split[1]));
            this.outer.activity.text3.setText(ArabicTextShaper.shape(split[2]));
            this.outer.activity.text5.setText(ArabicTextShaper.shape(split[3]));
            this.outer.activity.text7.setText(ArabicTextShaper.shape(split[4]));
            this.outer.activity.text9.setText(ArabicTextShaper.shape(split[5]));
            this.outer.activity.text11.setText(ArabicTextShaper.shape(split[6]));
            this.outer.activity.text13.setText(ArabicTextShaper.shape(split[7]));
            this.outer.activity.text15.setText(ArabicTextShaper.shape(split[8]));
            this.outer.activity.text17.setText(ArabicTextShaper.shape(split[9]));
            this.outer.activity.text19.setText(ArabicTextShaper.shape(split[10]));
            this.outer.activity.text21.setText(ArabicTextShaper.shape(split[11]));
            this.outer.activity.text23.setText(ArabicTextShaper.shape(split[12]));
            this.outer.activity.text25.setText(ArabicTextShaper.shape(split[13]));
            this.outer.activity.text27.setText(ArabicTextShaper.shape(split[14]));
            this.outer.activity.text29.setText(ArabicTextShaper.shape(split[15]));
            this.outer.activity.text31.setText(ArabicTextShaper.shape(split[16]));
            // Tokens 17 to 32 fill the even-numbered views text2 to text32, so token 17 goes to
            // text2 and token 32 goes to text32.
            this.outer.activity.text2.setText(ArabicTextShaper.shape(split[17]));
            this.outer.activity.text4.setText(ArabicTextShaper.shape(split[18]));
            this.outer.activity.text6.setText(ArabicTextShaper.shape(split[19]));
            this.outer.activity.text8.setText(ArabicTextShaper.shape(split[20]));
            this.outer.activity.text10.setText(ArabicTextShaper.shape(split[21]));
            this.outer.activity.text12.setText(ArabicTextShaper.shape(split[22]));
            this.outer.activity.text14.setText(ArabicTextShaper.shape(split[23]));
            this.outer.activity.text16.setText(ArabicTextShaper.shape(split[24]));
            this.outer.activity.text18.setText(ArabicTextShaper.shape(split[25]));
            this.outer.activity.text20.setText(ArabicTextShaper.shape(split[26]));
            this.outer.activity.text22.setText(ArabicTextShaper.shape(split[27]));
            this.outer.activity.text24.setText(ArabicTextShaper.shape(split[28]));
            this.outer.activity.text26.setText(ArabicTextShaper.shape(split[29]));
            this.outer.activity.text28.setText(ArabicTextShaper.shape(split[30]));
            this.outer.activity.text30.setText(ArabicTextShaper.shape(split[31]));
            this.outer.activity.text32.setText(ArabicTextShaper.shape(split[32]));
            // Token 33 is skipped; token 34 is passed to startCountdown and token 35 to
            // applyDrawables.
            this.outer.activity.startCountdown(split[34]);
            this.outer.activity.applyDrawables(split[35]);
            // Emptying sessionValue and cancelling the timer end the polling once the data is
            // shown.
            r16p.sessionValue = "";
            this.timer.cancel();
        }
    }
}
