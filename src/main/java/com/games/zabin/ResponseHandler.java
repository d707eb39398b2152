/*
 * Runs on the UI thread each poll tick and reads the '<'-separated reply stored in the static
 * r16khord.dataPath. It shares attemptCount with the activity; on the 25th tick it closes the
 * dialog, stops the timer and shows a failure toast. A first field of "noteam" closes the
 * activity. Any other non-empty first field fills the activity's 32 labels, starts the countdown
 * and sets the cell images, then clears the reply and stops polling.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;

class ResponseHandler implements Runnable {

    final ResponsePollTask2 pollTask;
    private final ProgressDialog progressDialog;
    private final Timer timer;
    private final String code;

    ResponseHandler(ResponsePollTask2 responsePollTask2, ProgressDialog progressDialog, Timer timer, String code)
    {
        this.pollTask = responsePollTask2;
        this.progressDialog = progressDialog;
        this.timer = timer;
        this.code = code;
    }

    @Override
    public void run() {

        pollTask.activity.attemptCount = pollTask.activity.attemptCount + 1;

        // As in the form poller, reaching 25 does not return, so the reply below is still examined
        // on this tick.
        if(pollTask.activity.attemptCount==25) {
            progressDialog.cancel();
            timer.cancel();
            NoePostTask npt = new NoePostTask(ApiEndpoints.team16Url, code, "p16rad");
            npt.cancel(true);
            ToastHelper.showFailToast(pollTask.activity.getApplicationContext(), ("خطا در برقراری ارتباط"));
        }

        // response fields are separated by '<'
        String[] result = r16khord.dataPath.split("<");
        // Field 0 is the status, fields 1 to 16 go to the odd labels, 17 to 32 to the even labels,
        // 34 to the countdown and 35 to the images. A successful reply therefore needs at least 36
        // fields.
        if (result[0] != null && result[0] != "") {

            if (result[0].equals("noteam")) {
                progressDialog.cancel();
                // The toast is shown only when a non-empty second field follows "noteam"; the
                // activity is closed either way.
                if(result.length > 1 && result[1]!=""){
                    ToastHelper.showFailToast(pollTask.activity.getApplicationContext(), (" فعلا بازی فعالی برای این مسابقه وجود ندارد "));
                    result[1] = "";
                }
                pollTask.activity.closeActivity();

                timer.cancel();
            }
            else{

                progressDialog.cancel();

                // Fields 1 to 16 fill label1 to label31 in order, using label number 2*i-1; for
                // example, result[5] goes to label9.
                pollTask.activity.label1.setText(ArabicTextShaper.shape(result[1]));
                pollTask.activity.label3.setText(ArabicTextShaper.shape(result[2]));
                pollTask.activity.label5.setText(ArabicTextShaper.shape(result[3]));
                pollTask.activity.label7.setText(ArabicTextShaper.shape(result[4]));
                pollTask.activity.label9.setText(ArabicTextShaper.shape(result[5]));
                pollTask.activity.label11.setText(ArabicTextShaper.shape(result[6]));
                pollTask.activity.label13.setText(ArabicTextShaper.shape(result[7]));
                pollTask.activity.label15.setText(ArabicTextShaper.shape(result[8]));
                pollTask.activity.label17.setText(ArabicTextShaper.shape(result[9]));
                pollTask.activity.label19.setText(ArabicTextShaper.shape(result[10]));
                pollTask.activity.label21.setText(ArabicTextShaper.shape(result[11]));
                pollTask.activity.label23.setText(ArabicTextShaper.shape(result[12]));
                pollTask.activity.label25.setText(ArabicTextShaper.shape(result[13]));
                pollTask.activity.label27.setText(ArabicTextShaper.shape(result[14]));
                pollTask.activity.label29.setText(ArabicTextShaper.shape(result[15]));
                pollTask.activity.label31.setText(ArabicTextShaper.shape(result[16]));

                // Fields 17 to 32 fill label2 to label32, using label number 2*(i-16), and each is
                // padded with trailing spaces before shaping; for example, result[20] goes to
                // label8.
                pollTask.activity.label2.setText(ArabicTextShaper.shape(result[17] + "             "));
                pollTask.activity.label4.setText(ArabicTextShaper.shape(result[18] + "             "));
                pollTask.activity.label6.setText(ArabicTextShaper.shape(result[19] + "             "));
                pollTask.activity.label8.setText(ArabicTextShaper.shape(result[20] + "             "));
                pollTask.activity.label10.setText(ArabicTextShaper.shape(result[21] + "             "));
                pollTask.activity.label12.setText(ArabicTextShaper.shape(result[22] + "             "));
                pollTask.activity.label14.setText(ArabicTextShaper.shape(result[23] + "             "));
                pollTask.activity.label16.setText(ArabicTextShaper.shape(result[24] + "             "));
                pollTask.activity.label18.setText(ArabicTextShaper.shape(result[25] + "             "));
                pollTask.activity.label20.setText(ArabicTextShaper.shape(result[26] + "             "));
                pollTask.activity.label22.setText(ArabicTextShaper.shape(result[27] + "             "));
                pollTask.activity.label24.setText(ArabicTextShaper.shape(result[28] + "             "));
                pollTask.activity.label26.setText(ArabicTextShaper.shape(result[29] + "             "));
                pollTask.activity.label28.setText(ArabicTextShaper.shape(result[30] + "             "));
                pollTask.activity.label30.setText(ArabicTextShaper.shape(result[31] + "             "));
                pollTask.activity.label32.setText(ArabicTextShaper.shape(result[32] + "             "));
                // Index 33 is skipped; 34 feeds the countdown and 35 the cell images.
                pollTask.activity.startCountdown(result[34]);
                pollTask.activity.applyDifficultyImages(result[35]);


                // Clearing dataPath and cancelling the timer ends polling once the reply has been
                // loaded into the views.
                r16khord.dataPath = "";
                timer.cancel();
            }
        }
    }
}
