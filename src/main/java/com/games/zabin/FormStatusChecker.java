/*
 * Polls for the reply to a form submission and acts on it. Each run raises the activity's
 * unusedCount, and on the run that makes it 25 it cancels the progress dialog and timer and shows
 * a connection-failure toast. It then reads the static r15mradikal.username, which SendFormTask
 * fills with the server reply, and splits it on commas into a status and an optional serial. A
 * recognised status closes the dialog and shows a message. Except for an "oks" with no serial, it
 * also stops the timer and clears the reply so the reply is not handled twice.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;

class FormStatusChecker implements java.lang.Runnable {
    /**
     * Gives access to the r15mradikal activity whose counter, views and item list each run uses.
     */
    final ParamProgressTimerTask parent;
    private final ProgressDialog progressDialog;
    private final Timer timer;
    private final String tik;
    private final String codeShakhs;
    private final String codeM;
    private final String darsad;

    FormStatusChecker(final ParamProgressTimerTask parent, ProgressDialog dialog, Timer timer, String tik, String codeShakhs, String codeM, String darsad) {
        this.parent = parent;
        this.progressDialog = dialog;
        this.timer = timer;
        this.tik = tik;
        this.codeShakhs = codeShakhs;
        this.codeM = codeM;
        this.darsad = darsad;
    }
    @Override
    public void run() {
        r15mradikal activity = parent.activity;
        // The test below is an equality check, so the give-up step fires only on the run that
        // brings the count to exactly 25, and later runs pass over it.
        activity.unusedCount = activity.unusedCount + 1;
        // Give up after 25 ticks without an answer
        if (activity.unusedCount == 25) {
            progressDialog.cancel();
            timer.cancel();


            SendFormTask task = new SendFormTask(ApiEndpoints.m15Url, tik, codeShakhs, codeM, darsad);
            task.cancel(true);

            ToastHelper.showFailToast(activity.getApplicationContext(), ArabicTextShaper.shape("خطا در برقراری ارتباط"));
        }
        // Server answer: "<status>,<serial>"
        String[] username_parts = r15mradikal.username.split(",");
        // Splitting an empty reply yields one empty element, so until a reply arrives this block
        // is skipped and the next run looks again.
        if (username_parts[0] != null && !username_parts[0].isEmpty()) {
            if (username_parts[0].equals("oks")) {
                progressDialog.cancel();
                // An "oks" without a serial closes only the dialog; the timer keeps running and
                // the reply stays set, so the next run handles it again.
                if (username_parts.length > 1 && !username_parts[1].isEmpty()) {
                    activity.moneyText.setText(new StringBuilder().append(ArabicTextShaper.shape(" سریال فرم ")).append(username_parts[1]).toString());
                    username_parts[1] = "";
                    // Clearing the shared reply keeps later runs from processing this success a
                    // second time.
                    r15mradikal.username = "";
                    timer.cancel();
                    // On success the activity goes on to addItem with its current itemIndex; once
                    // itemIndex reaches the combinations count, a finished toast is shown instead.
                    if (activity.itemIndex < activity.combinations.size()) {
                        activity.addItem(activity.itemIndex);
                    } else {
                        ToastHelper.showFailToast(activity.getApplicationContext(), "تمام شد");
                    }
                }
            } else if (username_parts[0].equals("shtamam")) {
                // Each failure status from here on follows the same steps: close the dialog, show
                // its own message, clear the shared reply and stop the timer.
                progressDialog.cancel();
                ToastHelper.showFailToast(activity.getApplicationContext(), "سریال تمام شده با مدیر تماس بگیرید");
                r15mradikal.username = "";
                timer.cancel();
            } else if (username_parts[0].equals("khali")) {
                progressDialog.cancel();
                ToastHelper.showFailToast(activity.getApplicationContext(), "احتمالا یکی از سطرها خالی است");
                r15mradikal.username = "";
                timer.cancel();
            } else if (username_parts[0].equals("mojodi")) {
                progressDialog.cancel();
                ToastHelper.showFailToast(activity.getApplicationContext(), "شما موجودی کافی برای این فرم ندارید");
                r15mradikal.username = "";
                timer.cancel();
            } else if (username_parts[0].equals("tekrar")) {
                progressDialog.cancel();
                ToastHelper.showFailToast(activity.getApplicationContext(), "فرم شما تکراری است");
                r15mradikal.username = "";
                timer.cancel();
            } else if (username_parts[0].equals("gheirefaal")) {
                progressDialog.cancel();
                ToastHelper.showFailToast(activity.getApplicationContext(), "این فرم غیرفعال شده است");
                r15mradikal.username = "";
                timer.cancel();
            } else if (username_parts[0].equals("khaliboda")) {
                progressDialog.cancel();
                ToastHelper.showFailToast(activity.getApplicationContext(), "مشکلی پیش آمده است");
                r15mradikal.username = "";
                timer.cancel();
            } else if (username_parts[0].equals("rayegan")) {
                progressDialog.cancel();
                ToastHelper.showFailToast(activity.getApplicationContext(), "شما قبلا یک فرم رایگان ثبت کردید در هر دوره فقط یک فرم رایگان می توانید ثبت کنید");
                r15mradikal.username = "";
                timer.cancel();
            } else if (username_parts[0].equals("rayegan5000") || (username_parts.length > 1 && username_parts[1].equals("tekrar"))) {
                // Also reached when the status is unrecognised but the second part is "tekrar", as
                // in "abc,tekrar"; a reply matching no branch stays set until the 25th run cancels
                // the timer.
                progressDialog.cancel();
                ToastHelper.showFailToast(activity.getApplicationContext(), "شما نمیتوانید فرم رایگانتان بیشتر از 5000 توان باشد میتوانید با دادن هدیه با مبالغ بالاتری در مسابقه شرکت نمایید");
                r15mradikal.username = "";
                timer.cancel();
            }

        }
    }
}
