/*
 * Runs on the UI thread once per timer tick to poll r16p.sessionKey for a status. Each run
 * increments the activity's selectionLow counter, splits sessionKey on commas and acts on the
 * first token. Most known statuses close the progress dialog, show a failure toast, clear
 * sessionKey and cancel the timer, which ends the polling. An unrecognised first token leaves
 * everything as it is, so the next tick checks again.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;

class ResponseHandlerRunnable2 implements Runnable {
    final ResponseDispatchTask task;

    private final ProgressDialog progressDialog;

    private final String value1;

    private final String value2;

    private final String value3;

    private final String value4;

    private final Timer timer;

    ResponseHandlerRunnable2(ResponseDispatchTask task, ProgressDialog dialog, Timer timer, String v1, String v2, String v3, String v4) {
        this.task = task;
        this.progressDialog = dialog;
        this.timer = timer;
        this.value1 = v1;
        this.value2 = v2;
        this.value3 = v3;
        this.value4 = v4;
    }

    public void run() {
        r16p activity = this.task.activity;
        // The counter is shared with r16p. When it reaches exactly 25, the dialog, the timer and
        // submitTask are cancelled and a connection-failure toast appears, but the rest of this
        // run still goes on to read sessionKey.
        activity.selectionLow++;
        if (this.task.activity.selectionLow == 25) {
            this.progressDialog.cancel();
            this.timer.cancel();
            activity.submitTask.cancel(true);
            ToastHelper.showFailToast(this.task.activity.getApplicationContext(), ArabicTextShaper.shape("خطا در برقراری ارتباط"));
        }
        String[] split = r16p.sessionKey.split(",");
        String str = "";
        if (split[0] != null && split[0] != "") {
            // For "oks" the dialog closes at once. Given "oks,12345", moneyText shows the shaped
            // label followed by 12345 and polling stops. A bare "oks" returns with the timer still
            // running and sessionKey unchanged, so later ticks keep seeing it.
            if (split[0].equals("oks")) {
                progressDialog.cancel();
                if (split.length > 1 && !split[1].equals("")) {
                    this.task.activity.moneyText.setText(ArabicTextShaper.shape(" سریال فرم ") + split[1]);
                    split[1] = str;
                    r16p.sessionKey = str;
                    this.timer.cancel();
                    return;
                }
                return;
            }
            // Every status from here on follows one pattern: close the dialog, show its own
            // failure toast, empty sessionKey and cancel the timer.
            if (split[0].equals("shtamam")) {
                progressDialog.cancel();
                ToastHelper.showFailToast(this.task.activity.getApplicationContext(), "سریال تمام شده با مدیر تماس بگیرید");
                r16p.sessionKey = str;
                this.timer.cancel();
                return;
            }
            if (split[0].equals("khali")) {
                progressDialog.cancel();
                ToastHelper.showFailToast(this.task.activity.getApplicationContext(), "احتمالا یکی از سطرها خالی است");
                r16p.sessionKey = str;
                this.timer.cancel();
                return;
            }
            if (split[0].equals("mojodi")) {
                progressDialog.cancel();
                ToastHelper.showFailToast(this.task.activity.getApplicationContext(), "شما موجودی کافی برای این فرم ندارید");
                r16p.sessionKey = str;
                this.timer.cancel();
                return;
            }
            if (split[0].equals("tekrar")) {
                progressDialog.cancel();
                ToastHelper.showFailToast(this.task.activity.getApplicationContext(), "فرم شما تکراری است");
                r16p.sessionKey = str;
                this.timer.cancel();
                return;
            }
            if (split[0].equals("gheirefaal")) {
                progressDialog.cancel();
                ToastHelper.showFailToast(this.task.activity.getApplicationContext(), "این فرم غیرفعال شده است");
                r16p.sessionKey = str;
                this.timer.cancel();
                return;
            }
            if (split[0].equals("khaliboda")) {
                progressDialog.cancel();
                ToastHelper.showFailToast(this.task.activity.getApplicationContext(), "مشکلی پیش آمده است");
                r16p.sessionKey = str;
                this.timer.cancel();
                return;
            }
            if (split[0].equals("rayegan")) {
                progressDialog.cancel();
                ToastHelper.showFailToast(this.task.activity.getApplicationContext(), "شما قبلا یک فرم رایگان ثبت کردید در هر دوره فقط یک فرم رایگان می توانید ثبت کنید");
                r16p.sessionKey = str;
                this.timer.cancel();
                return;
            }
            // This last case also fires for an unmatched first token whose second token is
            // "tekrar". Because it is the final check, it needs no return.
            if (split[0].equals("rayegan5000") || (split.length > 1 && split[1].equals("tekrar"))) {
                progressDialog.cancel();
                ToastHelper.showFailToast(this.task.activity.getApplicationContext(), "شما نمیتوانید فرم رایگانتان بیشتر از 5000 توان باشد میتوانید با دادن هدیه با مبالغ بالاتری در مسابقه شرکت نمایید");
                r16p.sessionKey = str;
                this.timer.cancel();
            }
        }
    }
}
