/*
 * Handles one poll of the form-submission reply on the UI thread. It bumps the activity's shared
 * poll counter, then reads the static r15p.lastResult as comma-separated fields. The first field
 * picks the outcome. The success code shows the returned serial, and each known error code shows a
 * failure toast. Each ending branch closes the progress dialog and cancels the timer that keeps
 * re-running FormPollTask.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;

class FormResponseRunnable implements Runnable {
    final FormPollTask poller;
    private final ProgressDialog progressDialog;
    private final Timer timer;
    private final String formValue1;
    private final String formValue2;
    private final String formValue3;
    private final String formValue4;

    FormResponseRunnable(FormPollTask poller, ProgressDialog progressDialog, Timer timer,
                         String formValue1, String formValue2, String formValue3, String formValue4) {
        this.poller = poller;
        this.progressDialog = progressDialog;
        this.timer = timer;
        this.formValue1 = formValue1;
        this.formValue2 = formValue2;
        this.formValue3 = formValue3;
        this.formValue4 = formValue4;
    }

    @Override
    public void run() {
        // slot1 on the activity counts polls and ResponseHandlerRunnable increments it too; only
        // the tick where it equals exactly 25 runs the give-up branch.
        poller.activity.slot1++;
        if (poller.activity.slot1 == 25) { // give up after 25 polls
            progressDialog.cancel();
            timer.cancel();
            new SubmitFormTask3(ApiEndpoints.p15Url, formValue1, formValue2, formValue3, formValue4).cancel(true);
            ToastHelper.showFailToast(poller.activity.getApplicationContext(), ArabicTextShaper.shape("خطا در برقراری ارتباط"));
        }

        // Example: "oks,A12" splits to ["oks", "A12"]; a reply with no comma gives a one-element
        // array, so the branches that read index 1 check the length first.
        String[] responseParts = r15p.lastResult.split(",");

        // When the first field is empty no branch acts, so the timer stays alive and the next tick
        // polls again.
        if (responseParts[0] == null || responseParts[0] == "") {
            // No response yet, continue waiting
        } else if (responseParts[0].equals("oks")) {
            progressDialog.cancel();
            // Without a non-empty serial the dialog is closed but the timer keeps running, so
            // polling goes on until the serial arrives or the counter reaches 25.
            if (responseParts.length > 1 && !responseParts[1].isEmpty()) {
                poller.activity.moneyLabel.setText(ArabicTextShaper.shape(" سریال فرم ") + responseParts[1]);
                responseParts[1] = "";
                // Clearing the shared reply keeps a later poll or submission from re-reading this
                // response.
                r15p.lastResult = "";
                timer.cancel();
            }
        } else if (responseParts[0].equals("shtamam")) {
            progressDialog.cancel();
            ToastHelper.showFailToast(poller.activity.getApplicationContext(), "سریال تمام شده با مدیر تماس بگیرید");
            r15p.lastResult = "";
            timer.cancel();
        } else if (responseParts[0].equals("khali")) {
            progressDialog.cancel();
            ToastHelper.showFailToast(poller.activity.getApplicationContext(), "احتمالا یکی از سطرها خالی است");
            r15p.lastResult = "";
            timer.cancel();
        } else if (responseParts[0].equals("mojodi")) {
            progressDialog.cancel();
            ToastHelper.showFailToast(poller.activity.getApplicationContext(), "شما موجودی کافی برای این فرم ندارید");
            r15p.lastResult = "";
            timer.cancel();
        } else if (responseParts[0].equals("tekrar")) {
            progressDialog.cancel();
            ToastHelper.showFailToast(poller.activity.getApplicationContext(), "فرم شما تکراری است");
            r15p.lastResult = "";
            timer.cancel();
        } else if (responseParts[0].equals("gheirefaal")) {
            progressDialog.cancel();
            ToastHelper.showFailToast(poller.activity.getApplicationContext(), "این فرم غیرفعال شده است");
            r15p.lastResult = "";
            timer.cancel();
        } else if (responseParts[0].equals("khaliboda")) {
            progressDialog.cancel();
            ToastHelper.showFailToast(poller.activity.getApplicationContext(), "مشکلی پیش آمده است");
            r15p.lastResult = "";
            timer.cancel();
        } else if (responseParts[0].equals("rayegan")) {
            progressDialog.cancel();
            ToastHelper.showFailToast(poller.activity.getApplicationContext(), "شما قبلا یک فرم رایگان ثبت کردید در هر دوره فقط یک فرم رایگان می توانید ثبت کنید");
            r15p.lastResult = "";
            timer.cancel();
        } else if (responseParts[0].equals("rayegan5000") || (responseParts.length > 1 && responseParts[1].equals("tekrar"))) {
            progressDialog.cancel();
            ToastHelper.showFailToast(poller.activity.getApplicationContext(), "شما نمیتوانید فرم رایگانتان بیشتر از 5000 توان باشد میتوانید با دادن هدیه با مبالغ بالاتری در مسابقه شرکت نمایید");
            r15p.lastResult = "";
            timer.cancel();
        }
    }
}
