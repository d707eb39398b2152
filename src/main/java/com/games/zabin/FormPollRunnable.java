/*
 * Checks the reply that a form request leaves in the static FormRandom.lastResult, once per tick
 * of the Timer that drives FormPollTask3, on the UI thread. Each run adds one to formCount, and on
 * the 25th it closes the progress dialog, stops the timer and shows a connection error. The first
 * comma-separated field picks the outcome: "oks" with a second field moves on to the next form,
 * and each error code closes the dialog, shows its message, clears lastResult and stops the timer.
 * An empty or unknown reply leaves the timer ticking.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;

class FormPollRunnable implements Runnable {
    private final String plan;
    private final Timer timer;
    private final String user;
    private final ProgressDialog progressDialog;
    private final String password;
    private final String token;
    final FormPollTask3 task;

    FormPollRunnable(FormPollTask3 param, ProgressDialog progressDialog, Timer timer, String plan, String user, String password, String token) {
        this.task = param;
        this.progressDialog = progressDialog;
        this.timer = timer;
        this.plan = plan;
        this.user = user;
        this.password = password;
        this.token = token;
    }

    @Override // java.lang.Runnable
    public void run() {
        // formCount is a field of the FormRandom activity that PaymentPollRunnable and
        // RegistrationPollRunnable also increment. It is not reset here, so the 25-tick limit
        // depends on its value when polling starts.
        FormRandom formRandom = this.task.formRandom;
        formRandom.formCount = formRandom.formCount + 1;
        // Give up after 25 polls without a result
        if (this.task.formRandom.formCount == 25) {
            progressDialog.cancel();
            timer.cancel();
            // Reaching the limit does not return, so the reply is still parsed below on this same
            // tick.
            new PostFormTaskTwo(ApiEndpoints.r13Url, plan, user, password, token).cancel(true);
            ToastHelper.showFailToast(this.task.formRandom.getApplicationContext(), ArabicTextShaper.shape("خطا در برقراری ارتباط"));
        }
        // lastResult is static, so whatever FormRandom last stored is read here. An empty string
        // splits to one empty field that matches none of the codes.
        String[] temp = FormRandom.lastResult.split(",");
        if (temp[0] == null || temp[0] == "") {
            return;
        }
        if (temp[0].equals("oks")) {
            progressDialog.cancel();
            // temp[1] needs a second field in the reply; a bare "oks" fails the length check and
            // is left for a later tick.
            if (temp.length > 1 && temp[1] != "") {
                temp[1] = "";
                FormRandom.lastResult = "";
                timer.cancel();
                // Passing shownCount to sendSelectedForm chains the next submission. Once
                // shownCount reaches forms.size(), the finished message shows instead.
                if (this.task.formRandom.shownCount < this.task.formRandom.forms.size()) {
                    this.task.formRandom.sendSelectedForm(this.task.formRandom.shownCount);
                } else {
                    ToastHelper.showFailToast(this.task.formRandom.getApplicationContext(), "تمام شد");
                }
            }
        } else if (temp[0].equals("shtamam")) {
            progressDialog.cancel();
            ToastHelper.showFailToast(this.task.formRandom.getApplicationContext(), "سریال تمام شده با مدیر تماس بگیرید");
            FormRandom.lastResult = "";
            timer.cancel();
        } else if (temp[0].equals("khali")) {
            progressDialog.cancel();
            ToastHelper.showFailToast(this.task.formRandom.getApplicationContext(), "احتمالا یکی از سطرها خالی است");
            FormRandom.lastResult = "";
            timer.cancel();
        } else if (temp[0].equals("mojodi")) {
            progressDialog.cancel();
            ToastHelper.showFailToast(this.task.formRandom.getApplicationContext(), "شما موجودی کافی برای این فرم ندارید");
            FormRandom.lastResult = "";
            timer.cancel();
        } else if (temp[0].equals("tekrar")) {
            progressDialog.cancel();
            ToastHelper.showFailToast(this.task.formRandom.getApplicationContext(), "فرم شما تکراری است");
            FormRandom.lastResult = "";
            timer.cancel();
        } else if (temp[0].equals("gheirefaal")) {
            progressDialog.cancel();
            ToastHelper.showFailToast(this.task.formRandom.getApplicationContext(), "این فرم غیرفعال شده است");
            FormRandom.lastResult = "";
            timer.cancel();
        } else if (temp[0].equals("khaliboda")) {
            progressDialog.cancel();
            ToastHelper.showFailToast(this.task.formRandom.getApplicationContext(), "مشکلی پیش آمده است");
            FormRandom.lastResult = "";
            timer.cancel();
        } else if (temp[0].equals("rayegan")) {
            progressDialog.cancel();
            ToastHelper.showFailToast(this.task.formRandom.getApplicationContext(), "شما قبلا یک فرم رایگان ثبت کردید در هر دوره فقط یک فرم رایگان می توانید ثبت کنید");
            FormRandom.lastResult = "";
            timer.cancel();
        } else if (temp[0].equals("rayegan5000") || (temp.length > 1 && temp[1].equals("tekrar"))) {
            progressDialog.cancel();
            ToastHelper.showFailToast(this.task.formRandom.getApplicationContext(), "شما نمیتوانید فرم رایگانتان بیشتر از 10000 توان باشد میتوانید با دادن هدیه با مبالغ بالاتری در مسابقه شرکت نمایید");
            FormRandom.lastResult = "";
            timer.cancel();
        }
    }
}
