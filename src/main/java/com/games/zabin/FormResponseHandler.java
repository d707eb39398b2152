/*
 * Runs on the UI thread once per poll tick and checks the reply that FormSubmitTask2 stores in the
 * static r16khord.userName. It counts ticks in the activity's attemptCount; on the 25th it closes
 * the dialog, stops the timer, submits the form again and shows a failure toast. A reply is read
 * only when it is longer than six characters, and its first comma-separated field picks the
 * outcome. "oks" shows the serial, clears the reply, stops polling and sends the next entry from
 * sentCount. Each listed error code closes the dialog, shows its toast, clears the reply and stops
 * the timer.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;

class FormResponseHandler implements Runnable {

    final FormPollTask2 formPollTask;
    private final ProgressDialog progressDialog;
    private final Timer timer;
    private final String tik;

    private final String codeShakhs;
    private final String codeM;
    private final String percent;

    FormResponseHandler(FormPollTask2 formPollTask2, ProgressDialog progressDialog, Timer timer, String tik, String codeShakhs, String codeM, String percent) {
        this.formPollTask = formPollTask2;
        this.progressDialog = progressDialog;
        this.timer = timer;
        this.tik = tik;
        this.codeShakhs = codeShakhs;
        this.codeM = codeM;
        this.percent = percent;
    }

    public void run() {

        // attemptCount lives on the activity, and the limit below fires only when the count lands
        // exactly on 25, so a count already past 25 never triggers it.
        this.formPollTask.activity.attemptCount = this.formPollTask.activity.attemptCount + 1;

        // Reaching 25 does not return, so the reply check below still runs on this same tick.
        if(this.formPollTask.activity.attemptCount==25) {
            progressDialog.cancel();
            timer.cancel();
            // The resubmission posts the same four values to ApiEndpoints.p16Url. Its reply lands
            // in r16khord.userName, but the polling timer was cancelled just above.
            new FormSubmitTask2(ApiEndpoints.p16Url, tik, codeShakhs, codeM, percent).execute();
            ToastHelper.showFailToast(this.formPollTask.activity.getApplicationContext(), ArabicTextShaper.shape("خطا در برقراری ارتباطات"));
        }

        if (r16khord.userName != null) {
            // Replies of six characters or fewer, including the empty string written after each
            // handled reply, are skipped, so polling simply waits for the next tick.
            if (r16khord.userName.length() > 6) {
                // response fields are separated by ','
                String[] result = r16khord.userName.split(",");
                if (result[0] != null && result[0] != "") {

                    // A first field that matches none of the codes below is left alone, and
                    // polling goes on until the 25-tick limit.
                    if (result[0].equals("oks")) {
                        progressDialog.cancel();
                        // The serial is the second field; for example, the reply "oks,1234" shows
                        // 1234 after the shaped label text.
                        if(result[1]!=""){
                            this.formPollTask.activity.moneyLabel.setText(ArabicTextShaper.shape(" سریال فرم ") + result[1]);
                            result[1]="";
                            // userName is cleared before the next entry is sent, so a poll started
                            // for that entry does not read this reply.
                            r16khord.userName = "";
                            timer.cancel();

                            // selectedCount picks which variant list continues from sentCount; any
                            // other count shows the success toast instead.
                            if(this.formPollTask.activity.selectedCount==1)
                            {
                                this.formPollTask.activity.sendNextEntry(this.formPollTask.activity.sentCount, this.formPollTask.activity.leftVariants, "0");
                            }
                            else if(this.formPollTask.activity.selectedCount==2)
                            {
                                this.formPollTask.activity.sendNextEntry(this.formPollTask.activity.sentCount, this.formPollTask.activity.rightVariants, "0");
                            }
                            else if(this.formPollTask.activity.selectedCount==3)
                            {
                                this.formPollTask.activity.sendNextEntry(this.formPollTask.activity.sentCount, this.formPollTask.activity.centerVariants, "0");
                            }
                            else{
                                ToastHelper.showSuccessToast(this.formPollTask.activity.getApplicationContext(), ("تمام شد"));
                            }
                        }

                    }
                    else if (result[0].equals("shtamam")) {
                        // Each error code from here on follows the same steps: close the dialog,
                        // show its message, clear the reply and stop the timer, so no further
                        // ticks run.
                        progressDialog.cancel();
                        ToastHelper.showFailToast(this.formPollTask.activity.getApplicationContext(), ("سریال تمام شده با مدیر تماس بگیرید"));
                        r16khord.userName = "";
                        timer.cancel();
                    }
                    else if (result[0].equals("khali")) {
                        progressDialog.cancel();
                        ToastHelper.showFailToast(this.formPollTask.activity.getApplicationContext(), ("احتمالا یکی از سطرها خالی است"));
                        r16khord.userName = "";
                        timer.cancel();
                    }
                    else if (result[0].equals("mojodi")) {
                        progressDialog.cancel();
                        ToastHelper.showFailToast(this.formPollTask.activity.getApplicationContext(), ("شما موجودی کافی برای این فرم ندارید"));
                        r16khord.userName = "";
                        timer.cancel();
                    }
                    else if (result[0].equals("tekrar")) {
                        progressDialog.cancel();
                        ToastHelper.showFailToast(this.formPollTask.activity.getApplicationContext(), ("فرم شما تکراری است"));
                        r16khord.userName = "";
                        timer.cancel();
                    }
                    else if (result[0].equals("gheirefaal")) {
                        progressDialog.cancel();
                        ToastHelper.showFailToast(this.formPollTask.activity.getApplicationContext(), ("این فرم غیرفعال شده است"));
                        r16khord.userName = "";
                        timer.cancel();
                    }
                    else if (result[0].equals("khaliboda")) {
                        progressDialog.cancel();
                        ToastHelper.showFailToast(this.formPollTask.activity.getApplicationContext(), ("مشکلی پیش آمده است"));
                        r16khord.userName = "";
                        timer.cancel();
                    }
                    else if (result[0].equals("rayegan")) {
                        progressDialog.cancel();
                        ToastHelper.showFailToast(this.formPollTask.activity.getApplicationContext(), ("شما قبلا یک فرم رایگان ثبت کردید در هر دوره فقط یک فرم رایگان می توانید ثبت کنید"));
                        r16khord.userName = "";
                        timer.cancel();
                    }
                    else if (result[0].equals("rayegan5000") || (result.length > 1 && result[1].equals("tekrar"))) {
                        progressDialog.cancel();
                        ToastHelper.showFailToast(this.formPollTask.activity.getApplicationContext(), ("\u0634\u0645\u0627 \u0646\u0645\u06cc\u062a\u0648\u0627\u0646\u06cc\u062f \u0641\u0631\u0645 \u0631\u0627\u06cc\u06af\u0627\u0646\u062a\u0627\u0646 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 10000 \u062a\u0648\u0627\u0646 \u0628\u0627\u0634\u062f \u0645\u06cc\u062a\u0648\u0627\u0646\u06cc\u062f \u0628\u0627 \u062f\u0627\u062f\u0646 \u0647\u062f\u06cc\u0647 \u0628\u0627 \u0645\u0628\u0627\u0644\u063a \u0628\u0627\u0644\u0627\u062a\u0631\u06cc \u062f\u0631 \u0645\u0633\u0627\u0628\u0642\u0647 \u0634\u0631\u06a9\u062a \u0646\u0645\u0627\u06cc\u06cc\u062f"));
                        r16khord.userName = "";
                        timer.cancel();
                    }
                }
            }
        }
    }
}
