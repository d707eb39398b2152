/*
 * Runs as one poll step over the shared reply string r16pradikal.serverAddress and acts on the
 * first comma-separated token the server sent. maxInvest on the activity counts the steps, and at
 * twenty-five the dialog and timer are cancelled and a connection-error toast appears. A reply
 * starting with oks shows the form serial from the second token, clears the shared string, stops
 * the timer and moves on to the next history row. Each other listed status token cancels the
 * dialog, shows its own error toast, clears the shared string and stops the timer. An unlisted
 * token changes nothing and waits for a later step.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;

class RequestTimeoutTask implements Runnable {
    private final ProgressDialog dialog;
    private final Timer timer;
    final TeamPollTimerTask host;
    private final String tik;
    private final String codeShakhs;
    private final String codeM;
    private final String darsad;

    RequestTimeoutTask(TeamPollTimerTask host, ProgressDialog dialog, Timer timer, String tik, String codeShakhs, String codeM, String darsad) {
        this.host = host;
        this.dialog = dialog;
        this.timer = timer;
        this.tik = tik;
        this.codeShakhs = codeShakhs;
        this.codeM = codeM;
        this.darsad = darsad;
    }

    @Override
    public void run() {
        // Give up after 25 polls without a usable reply.
        host.activity.maxInvest++;
        // Uses equality, so the give-up branch runs only on the step that brings the counter to
        // exactly 25. The counter belongs to the activity, so steps counted earlier there also
        // count toward this limit.
        if (host.activity.maxInvest == 25) {
            dialog.cancel();
            timer.cancel();
            new SubmitFormTask4(ApiEndpoints.p16Url, tik, codeShakhs, codeM, darsad).cancel(true);
            ToastHelper.showFailToast(host.activity.getApplicationContext(), ArabicTextShaper.shape("خطا در برقراری ارتباط"));
        }
        // SubmitFormTask4 writes this field when its response arrives. Splitting on commas turns a
        // reply such as "oks,12345" into status oks and serial 12345.
        String[] parts = r16pradikal.serverAddress.split(",");
        // Returning here without cancelling anything leaves the dialog and timer in place for
        // another step.
        if (parts[0] == null || parts[0] == "") {
            return;
        }
        if (parts[0].equals("oks")) {
            dialog.cancel();
            // An oks reply without a second token leaves the timer running and the shared string
            // uncleared, so a later step reads the same reply again.
            if (parts.length > 1 && parts[1] != "") {
                host.activity.totalAmountText.setText(new StringBuilder(String.valueOf(ArabicTextShaper.shape(" سریال فرم "))).append(parts[1]).toString());
                parts[1] = "";
                // Clearing the shared string keeps later steps from acting on this reply a second
                // time.
                r16pradikal.serverAddress = "";
                timer.cancel();
                // A historyIndex below rowHistory.size() means rows remain, so the next one is
                // sent; otherwise a toast says it is finished.
                if (host.activity.historyIndex < host.activity.rowHistory.size()) {
                    host.activity.appendHistory(host.activity.historyIndex);
                } else {
                    ToastHelper.showFailToast(host.activity.getApplicationContext(), "تمام شد");
                }
            }
        } else if (parts[0].equals("shtamam")) {
            dialog.cancel();
            ToastHelper.showFailToast(host.activity.getApplicationContext(), "سریال تمام شده با مدیر تماس بگیرید");
            r16pradikal.serverAddress = "";
            timer.cancel();
        } else if (parts[0].equals("khali")) {
            dialog.cancel();
            ToastHelper.showFailToast(host.activity.getApplicationContext(), "احتمالا یکی از سطرها خالی است");
            r16pradikal.serverAddress = "";
            timer.cancel();
        } else if (parts[0].equals("mojodi")) {
            dialog.cancel();
            ToastHelper.showFailToast(host.activity.getApplicationContext(), "شما موجودی کافی برای این فرم ندارید");
            r16pradikal.serverAddress = "";
            timer.cancel();
        } else if (parts[0].equals("tekrar")) {
            dialog.cancel();
            ToastHelper.showFailToast(host.activity.getApplicationContext(), "فرم شما تکراری است");
            r16pradikal.serverAddress = "";
            timer.cancel();
        } else if (parts[0].equals("gheirefaal")) {
            dialog.cancel();
            ToastHelper.showFailToast(host.activity.getApplicationContext(), "این فرم غیرفعال شده است");
            r16pradikal.serverAddress = "";
            timer.cancel();
        } else if (parts[0].equals("khaliboda")) {
            dialog.cancel();
            ToastHelper.showFailToast(host.activity.getApplicationContext(), "مشکلی پیش آمده است");
            r16pradikal.serverAddress = "";
            timer.cancel();
        } else if (parts[0].equals("rayegan")) {
            dialog.cancel();
            ToastHelper.showFailToast(host.activity.getApplicationContext(), "شما قبلا یک فرم رایگان ثبت کردید در هر دوره فقط یک فرم رایگان می توانید ثبت کنید");
            r16pradikal.serverAddress = "";
            timer.cancel();
        } else if (parts[0].equals("rayegan5000") || (parts.length > 1 && parts[1].equals("tekrar"))) {
            dialog.cancel();
            ToastHelper.showFailToast(host.activity.getApplicationContext(), "شما نمیتوانید فرم رایگانتان بیشتر از 5000 توان باشد میتوانید با دادن هدیه با مبالغ بالاتری در مسابقه شرکت نمایید");
            r16pradikal.serverAddress = "";
            timer.cancel();
        }
    }
}
