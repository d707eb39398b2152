/*
 * Checks the reply a payment request leaves in the static FormRandom.lastResult, once per tick of
 * the Timer that drives PaymentPollTask, on the UI thread. Each run adds one to formCount, and on
 * the 25th it closes the progress dialog, stops the timer and shows a connection error. The
 * request object it builds then depends on plan. The first comma-separated field of the reply
 * picks the outcome: "oks" with a second field moves on to the next form, and each error code
 * closes the dialog, shows its message, clears lastResult and stops the timer. An empty or unknown
 * reply leaves the timer ticking.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;

class PaymentPollRunnable implements Runnable {
    private final String plan;
    private final Timer timer;
    private final String user;
    private final ProgressDialog progressDialog;
    private final String password;
    private final String extra;
    private final String token;
    final PaymentPollTask task;

    PaymentPollRunnable(PaymentPollTask param, ProgressDialog progressDialog, Timer timer, String plan, String user, String password, String token, String extra) {
        this.task = param;
        this.progressDialog = progressDialog;
        this.timer = timer;
        this.plan = plan;
        this.user = user;
        this.password = password;
        this.token = token;
        this.extra = extra;
    }

    @Override // java.lang.Runnable
    public void run() {
        FormRandom formRandom = this.task.formRandom;
        // formCount is a field of the FormRandom activity that FormPollRunnable and
        // RegistrationPollRunnable also increment. It is not reset here, so the 25-tick limit
        // depends on its value when polling starts.
        formRandom.formCount = formRandom.formCount + 1;
        // Give up after 25 polls without a result
        if (this.task.formRandom.formCount == 25) {
            progressDialog.cancel();
            timer.cancel();
            // Exactly "15p" gives SubmitFormTask2 on p15Url. Any other value, even one differing
            // only in case, gives SendFormRandomTask on m15Url. A null plan makes equals throw.
            // Reaching the limit does not return, so the reply is still parsed below.
            if (plan.equals("15p")) {
                new SubmitFormTask2(ApiEndpoints.p15Url, user, password, token, extra).cancel(true);
            } else {
                new SendFormRandomTask(ApiEndpoints.m15Url, user, password, token, extra).cancel(true);
            }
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
            // A reply of only "oks" with no comma fails the length check, so temp[1] is not
            // read.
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
            ToastHelper.showFailToast(this.task.formRandom.getApplicationContext(), "شما نمیتوانید فرم رایگانتان بیشتر از 5000 توان باشد میتوانید با دادن هدیه با مبالغ بالاتری در مسابقه شرکت نمایید");
            FormRandom.lastResult = "";
            timer.cancel();
        }
    }
}
