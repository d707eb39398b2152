/*
 * Timer-driven poll for the outcome of a form submission. Each run bumps the activity's tickCount,
 * gives up once it reaches 25, then reads the static r13.pendingMessage and acts on its first
 * comma-separated token. A recognized token closes the progress dialog and reports the result,
 * with a serial in moneyText for success and a failure toast otherwise; all but a serial-less
 * success also clear pendingMessage and cancel the timer. An empty or unrecognized reply changes
 * nothing, so the next tick reads it again.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;

class FormResultChecker implements Runnable {
    final PollStartTask owner;
    private final ProgressDialog dialog;
    private final Timer timer;
    private final String requestData;
    private final String requestType;
    private final String requestToken;
    private final String requestKey;

    FormResultChecker(PollStartTask owner, ProgressDialog dialog, Timer timer, String requestData, String requestType, String requestToken, String requestKey) {
        this.owner = owner;
        this.dialog = dialog;
        this.timer = timer;
        this.requestData = requestData;
        this.requestType = requestType;
        this.requestToken = requestToken;
        this.requestKey = requestKey;
    }

    // after 25 ticks gives up; otherwise parses the server reply stored in r13.pendingMessage
    @Override
    public void run() {
        r13 activity = owner.activity;
        // The counter lives on the activity rather than in this runnable, so it accumulates across
        // timer runs.
        activity.tickCount = activity.tickCount + 1;

        // Exact equality: only the run that brings tickCount to 25 takes this branch, and parsing
        // below still runs on that same tick.
        if (owner.activity.tickCount == 25) {
            dialog.cancel();
            timer.cancel();
            new PostFormTaskThree(ApiEndpoints.r13Url, requestData, requestType, requestToken, requestKey).cancel(true);
            ToastHelper.showFailToast(owner.activity.getApplicationContext(), ArabicTextShaper.shape("خطا در برقراری ارتباط"));
        }

        // With "oks,123" the tokens are ["oks","123"]; a reply with no comma is entirely token 0.
        String[] resultTokens = r13.pendingMessage.split(",");

        if (resultTokens[0] != null && resultTokens[0] != "") {
            if (resultTokens[0].equals("oks")) {
                dialog.cancel();
                // A reply of "oks" with no serial leaves the timer polling; pendingMessage is
                // cleared only inside this branch.
                if (resultTokens.length > 1 && resultTokens[1] != "") {
                    // Only the label goes through ArabicTextShaper; the serial is appended as
                    // received.
                    owner.activity.moneyText.setText(ArabicTextShaper.shape(" سریال فرم ") + resultTokens[1]);
                    resultTokens[1] = "";
                    r13.pendingMessage = "";
                    timer.cancel();
                }
            } else if (resultTokens[0].equals("shtamam")) {
                dialog.cancel();
                ToastHelper.showFailToast(owner.activity.getApplicationContext(), "سریال تمام شده با مدیر تماس بگیرید");
                r13.pendingMessage = "";
                timer.cancel();
            } else if (resultTokens[0].equals("khali")) {
                dialog.cancel();
                ToastHelper.showFailToast(owner.activity.getApplicationContext(), "احتمالا یکی از سطرها خالی است");
                r13.pendingMessage = "";
                timer.cancel();
            } else if (resultTokens[0].equals("mojodi")) {
                dialog.cancel();
                ToastHelper.showFailToast(owner.activity.getApplicationContext(), "شما موجودی کافی برای این فرم ندارید");
                r13.pendingMessage = "";
                timer.cancel();
            } else if (resultTokens[0].equals("tekrar")) {
                dialog.cancel();
                ToastHelper.showFailToast(owner.activity.getApplicationContext(), "فرم شما تکراری است");
                r13.pendingMessage = "";
                timer.cancel();
            } else if (resultTokens[0].equals("gheirefaal")) {
                dialog.cancel();
                ToastHelper.showFailToast(owner.activity.getApplicationContext(), "این فرم غیرفعال شده است");
                r13.pendingMessage = "";
                timer.cancel();
            } else if (resultTokens[0].equals("khaliboda")) {
                dialog.cancel();
                ToastHelper.showFailToast(owner.activity.getApplicationContext(), "مشکلی پیش آمده است");
                r13.pendingMessage = "";
                timer.cancel();
            } else if (resultTokens[0].equals("rayegan")) {
                dialog.cancel();
                ToastHelper.showFailToast(owner.activity.getApplicationContext(), "شما قبلا یک فرم رایگان ثبت کردید در هر دوره فقط یک فرم رایگان می توانید ثبت کنید");
                r13.pendingMessage = "";
                timer.cancel();
            } else if (resultTokens[0].equals("rayegan5000") || (resultTokens.length > 1 && resultTokens[1].equals("tekrar"))) {
                dialog.cancel();
                ToastHelper.showFailToast(owner.activity.getApplicationContext(), "شما نمیتوانید فرم رایگانتان بیشتر از 10000 توان باشد میتوانید با دادن هدیه با مبالغ بالاتری در مسابقه شرکت نمایید");
                r13.pendingMessage = "";
                timer.cancel();
            }
        }
    }
}
