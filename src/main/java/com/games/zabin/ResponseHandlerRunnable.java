/*
 * Handles one poll of the reply to the requestParams request on the UI thread. It bumps the
 * activity's shared poll counter, then splits the static r15p.lastMessage on '<'. An empty first
 * field means no reply yet, and noteam closes the screen. Any other first field is taken as a full
 * payload that fills thirty labels, starts the countdown and sets button images. The noteam and
 * payload branches then cancel the timer that re-runs ResponsePollTask.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;

class ResponseHandlerRunnable implements Runnable {
    final ResponsePollTask poller;
    private final ProgressDialog progressDialog;
    private final Timer timer;
    private final String requestParams;

    ResponseHandlerRunnable(ResponsePollTask poller, ProgressDialog progressDialog, Timer timer, String requestParams) {
        this.poller = poller;
        this.progressDialog = progressDialog;
        this.timer = timer;
        this.requestParams = requestParams;
    }

    @Override
    public void run() {
        // slot1 is the same counter FormResponseRunnable increments; the give-up branch runs only
        // on the tick where it equals 25.
        poller.activity.slot1++;
        if (poller.activity.slot1 == 25) {// give up after 25 polls
            progressDialog.cancel();
            timer.cancel();
            new NoePostTask(ApiEndpoints.team15FemaleUrl, requestParams, "p15").cancel(true);
            ToastHelper.showFailToast(poller.activity.getApplicationContext(), "خطا در برقراری ارتباط");
        }
        String[] messages = r15p.lastMessage.split("<");
        // Empty first field: nothing has arrived, so no branch acts and the next tick polls again.
        if (messages[0] == null || messages[0] == "") {

        } else if (messages[0].equals("noteam")) {
            progressDialog.cancel();
            if (messages[1] != "") {
                ToastHelper.showFailToast(poller.activity.getApplicationContext(), " فعلا بازی فعالی برای این مسابقه وجود ندارد ");
                messages[1] = "";
            }
            poller.activity.closeScreen();
            timer.cancel();
        } else {
            progressDialog.cancel();
            // Fields 1 to 15 fill the odd labels, field k going to label 2k−1, e.g. field 8 to
            // label15.
            poller.activity.label1.setText(ArabicTextShaper.shape(messages[1]));
            poller.activity.label3.setText(ArabicTextShaper.shape(messages[2]));
            poller.activity.label5.setText(ArabicTextShaper.shape(messages[3]));
            poller.activity.label7.setText(ArabicTextShaper.shape(messages[4]));
            poller.activity.label9.setText(ArabicTextShaper.shape(messages[5]));
            poller.activity.label11.setText(ArabicTextShaper.shape(messages[6]));
            poller.activity.label13.setText(ArabicTextShaper.shape(messages[7]));
            poller.activity.label15.setText(ArabicTextShaper.shape(messages[8]));
            poller.activity.label17.setText(ArabicTextShaper.shape(messages[9]));
            poller.activity.label19.setText(ArabicTextShaper.shape(messages[10]));
            poller.activity.label21.setText(ArabicTextShaper.shape(messages[11]));
            poller.activity.label23.setText(ArabicTextShaper.shape(messages[12]));
            poller.activity.label25.setText(ArabicTextShaper.shape(messages[13]));
            poller.activity.label27.setText(ArabicTextShaper.shape(messages[14]));
            poller.activity.label29.setText(ArabicTextShaper.shape(messages[15]));

            // Fields 16 to 30 fill the even labels, field k going to label 2(k−15), e.g. field 23
            // to label16; field 31 is not read.
            poller.activity.label2.setText(ArabicTextShaper.shape(messages[16]));
            poller.activity.label4.setText(ArabicTextShaper.shape(messages[17]));
            poller.activity.label6.setText(ArabicTextShaper.shape(messages[18]));
            poller.activity.label8.setText(ArabicTextShaper.shape(messages[19]));
            poller.activity.label10.setText(ArabicTextShaper.shape(messages[20]));
            poller.activity.label12.setText(ArabicTextShaper.shape(messages[21]));
            poller.activity.label14.setText(ArabicTextShaper.shape(messages[22]));
            poller.activity.label16.setText(ArabicTextShaper.shape(messages[23]));
            poller.activity.label18.setText(ArabicTextShaper.shape(messages[24]));
            poller.activity.label20.setText(ArabicTextShaper.shape(messages[25]));
            poller.activity.label22.setText(ArabicTextShaper.shape(messages[26]));
            poller.activity.label24.setText(ArabicTextShaper.shape(messages[27]));
            poller.activity.label26.setText(ArabicTextShaper.shape(messages[28]));
            poller.activity.label28.setText(ArabicTextShaper.shape(messages[29]));
            poller.activity.label30.setText(ArabicTextShaper.shape(messages[30]));

            // Field 32 feeds the countdown start and field 33 the button images.
            poller.activity.startCountdown(messages[32]);
            poller.activity.applyButtonImages(messages[33]);
            // Clearing the shared message keeps later polls from applying this payload again.
            r15p.lastMessage = "";
            timer.cancel();
        }
    }
}
