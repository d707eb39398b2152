/*
 * Runs on the UI thread once per FormSubmitTask tick and checks the reply held in the static
 * r15m.lastInput, split on commas. Each run bumps the form's counter1, and on the 25th run it
 * closes the dialog, cancels the timer and shows a connection-error toast. A first field of "oks"
 * with a second field shows that field in moneyView as the form serial, while each other listed
 * code shows its own failure toast. Those other codes close the dialog, clear lastInput and cancel
 * the timer, which ends the polling.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;

class FormSubmitResultHandler implements Runnable {

    private final ProgressDialog dialog;
    private final Timer timer;
    private final String firstText;
    private final String secondText;
    private final String thirdText;
    private final String fourthText;
    final FormSubmitTask task;

    FormSubmitResultHandler(FormSubmitTask formSubmitTask, ProgressDialog progressDialog, Timer timer, String s, String s1, String s2, String s3) {
        this.task = formSubmitTask;

        this.dialog = progressDialog;
        this.timer = timer;
        this.firstText = s;
        this.secondText = s1;
        this.thirdText = s2;
        this.fourthText = s3;
    }

    @Override
    public void run() {
        // counter1 is form state that PollResultHandler also increments, and nothing here resets
        // it. The run goes on past the timeout branch, so a reply that arrived on the 25th tick is
        // still handled.
        task.form.counter1 = 1 + task.form.counter1;
        if (task.form.counter1 == 25) {
            this.dialog.cancel();
            this.timer.cancel();
            SendFormAltTask sendform = new SendFormAltTask(ApiEndpoints.m15Url, this.firstText, this.secondText, this.thirdText, this.fourthText);
            sendform.cancel(true);
            ToastHelper.showFailToast(task.form.getApplicationContext(), ArabicTextShaper.shape("خطا در برقراری ارتباط"));
        }
        // An empty reply matches none of the codes below, so nothing happens and the next tick
        // checks again.
        String[] outputs = r15m.lastInput.split(",");
        if (outputs[0] != null && outputs[0] != "") {
            if (outputs[0].equals("oks")) {
                this.dialog.cancel();
                // Without a second field the dialog closes but the timer keeps running, and later
                // ticks read the same reply again until one carries the serial.
                if (outputs.length > 1 && outputs[1] != "") {
                    task.form.moneyView.setText(ArabicTextShaper.shape(" سریال فرم ") + outputs[1]);
                    outputs[1] = "";
                    // Clearing the shared reply keeps an old "oks" reply from being read as the
                    // answer to a later submission.
                    r15m.lastInput = "";
                    this.timer.cancel();
                }
            } else if (outputs[0].equals("shtamam")) {
                this.dialog.cancel();
                ToastHelper.showFailToast(task.form.getApplicationContext(), "سریال تمام شده با مدیر تماس بگیرید");
                r15m.lastInput = "";
                this.timer.cancel();
            } else if (outputs[0].equals("khali")) {
                this.dialog.cancel();
                ToastHelper.showFailToast(task.form.getApplicationContext(), "احتمالا یکی از سطرها خالی است");
                r15m.lastInput = "";
                this.timer.cancel();
            } else if (outputs[0].equals("mojodi")) {
                this.dialog.cancel();
                ToastHelper.showFailToast(task.form.getApplicationContext(), "شما موجودی کافی برای این فرم ندارید");
                r15m.lastInput = "";
                this.timer.cancel();
            } else if (outputs[0].equals("tekrar")) {
                this.dialog.cancel();
                ToastHelper.showFailToast(task.form.getApplicationContext(), "فرم شما تکراری است");
                r15m.lastInput = "";
                this.timer.cancel();
            } else if (outputs[0].equals("gheirefaal")) {
                this.dialog.cancel();
                ToastHelper.showFailToast(task.form.getApplicationContext(), "این فرم غیرفعال شده است");
                r15m.lastInput = "";
                this.timer.cancel();
            } else if (outputs[0].equals("khaliboda")) {
                this.dialog.cancel();
                ToastHelper.showFailToast(task.form.getApplicationContext(), "مشکلی پیش آمده است");
                r15m.lastInput = "";
                this.timer.cancel();
            } else if (outputs[0].equals("rayegan")) {
                this.dialog.cancel();
                ToastHelper.showFailToast(task.form.getApplicationContext(), "شما قبلا یک فرم رایگان ثبت کردید در هر دوره فقط یک فرم رایگان می توانید ثبت کنید");
                r15m.lastInput = "";
                this.timer.cancel();
            } else if (outputs[0].equals("rayegan5000") || (outputs.length > 1 && outputs[1].equals("tekrar"))) {
                this.dialog.cancel();
                ToastHelper.showFailToast(task.form.getApplicationContext(), "شما نمیتوانید فرم رایگانتان بیشتر از 5000 توان باشد میتوانید با دادن هدیه با مبالغ بالاتری در مسابقه شرکت نمایید");
                r15m.lastInput = "";
                this.timer.cancel();
            }
        }
    }
}
