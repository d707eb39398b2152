/*
 * One polling tick, run on the UI thread, that reads the static r14m.pendingCode filled by
 * FormSubmitTask6 and acts on the server's reply. Ticks are counted in the form's clickCount; on
 * the 25th the progress dialog and timer are cancelled and a connection-error toast is shown. A
 * recognised status word closes the dialog and, except for a bare "oks", shows a toast or the form
 * serial, clears pendingCode and stops the timer. An empty or unrecognised reply leaves the timer
 * running for the next tick.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;

class ReportResultRunnable implements Runnable {
    final ReportTimerTask parent;
    private final ProgressDialog progress;
    private final Timer timer;
    /**
     * tik, shakhs, codeM and percent are used only to build the FormSubmitTask6 that is cancelled
     * on timeout.
     */
    private final String tik;
    private final String shakhs;
    private final String codeM;
    private final String percent;

    ReportResultRunnable(ReportTimerTask reportTimerTask, ProgressDialog dialog, Timer timer, String s, String s1, String s2, String s3) {
        this.parent = reportTimerTask;
        this.progress = dialog;
        this.timer = timer;
        this.tik = s;
        this.shakhs = s1;
        this.codeM = s2;
        this.percent = s3;
    }

    @Override
    public void run() {
        r14m form = parent.form;
        // clickCount lives on the form and is not reset here, so the 25-tick limit counts from
        // whatever value it already holds.
        form.clickCount = form.clickCount + 1;
        // Give up after 25 polls without a result
        if (parent.form.clickCount == 25) {
            progress.cancel();
            timer.cancel();
            new FormSubmitTask6(ApiEndpoints.m14Url, tik, shakhs, codeM, percent).cancel(true);
            ToastHelper.showFailToast(parent.form.getApplicationContext(), ArabicTextShaper.shape("خطا در برقراری ارتباط"));
        }
        // Server response fields are separated by ','
        String[] ss = r14m.pendingCode.split(",");
        if (ss[0] != null && ss[0] != "") {
            // On "oks", pendingCode is cleared and the timer stopped only when ss[1] is present; a
            // lone "oks" leaves them as they are.
            if (ss[0].equals("oks")) {
                progress.cancel();
                // For example pendingCode "oks,A12" puts the serial label followed by A12 into
                // moneyLabel and stops polling.
                if (ss.length > 1 && !ss[1].equals("")) {
                    form.moneyLabel.setText(new StringBuilder(String.valueOf(ArabicTextShaper.shape(" سریال فرم "))).append(ss[1]).toString());
                    ss[1] = "";
                    r14m.pendingCode = "";
                    timer.cancel();
                }
            } else {
                // Each failure status follows the same steps: close the dialog, show its toast,
                // clear pendingCode so later ticks see no reply, and stop the timer.
                if (ss[0].equals("shtamam")) {
                    progress.cancel();
                    ToastHelper.showFailToast(form.getApplicationContext(), "سریال تمام شده با مدیر تماس بگیرید");
                    r14m.pendingCode = "";
                    timer.cancel();
                } else if (ss[0].equals("khali")) {
                    progress.cancel();
                    ToastHelper.showFailToast(form.getApplicationContext(), "احتمالا یکی از سطرها خالی است");
                    r14m.pendingCode = "";
                    timer.cancel();
                } else if (ss[0].equals("mojodi")) {
                    progress.cancel();
                    ToastHelper.showFailToast(form.getApplicationContext(), "شما موجودی کافی برای این فرم ندارید");
                    r14m.pendingCode = "";
                    timer.cancel();
                } else if (ss[0].equals("tekrar")) {
                    progress.cancel();
                    ToastHelper.showFailToast(form.getApplicationContext(), "فرم شما تکراری است");
                    r14m.pendingCode = "";
                    timer.cancel();
                } else if (ss[0].equals("gheirefaal")) {
                    progress.cancel();
                    ToastHelper.showFailToast(form.getApplicationContext(), "این فرم غیرفعال شده است");
                    r14m.pendingCode = "";
                    timer.cancel();
                } else if (ss[0].equals("khaliboda")) {
                    progress.cancel();
                    ToastHelper.showFailToast(form.getApplicationContext(), "مشکلی پیش آمده است");
                    r14m.pendingCode = "";
                    timer.cancel();
                } else if (ss[0].equals("rayegan")) {
                    progress.cancel();
                    ToastHelper.showFailToast(form.getApplicationContext(), "شما قبلا یک فرم رایگان ثبت کردید در هر دوره فقط یک فرم رایگان می توانید ثبت کنید");
                    r14m.pendingCode = "";
                    timer.cancel();
                } else if (ss[0].equals("rayegan5000") || (ss.length > 1 && ss[1].equals("tekrar"))) {
                    progress.cancel();
                    ToastHelper.showFailToast(form.getApplicationContext(), "شما نمیتوانید فرم رایگانتان بیشتر از 5000 توان باشد میتوانید با دادن هدیه با مبالغ بالاتری در مسابقه شرکت نمایید");
                    r14m.pendingCode = "";
                    timer.cancel();
                }
            }
        }
    }
}
