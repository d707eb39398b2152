/*
 * Runs on the UI thread on each tick and reads the static Varizjayeze.sdcardDir as a
 * comma-separated reply to a submitted request. "ok" shows a success toast and closes the
 * activity. For "notpool", the third field selects the message. Any other non-empty first field
 * shows a generic failure. Outside the give-up branch, requestCount is never reset here.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;

class VarizjayezeResponseHandler implements Runnable {
    final VarizjayezeTimeoutTask task;
    private final ProgressDialog progressDialog;
    private final Timer timer;
    private final String shakhsCode;
    private final String enteghalCode;

    VarizjayezeResponseHandler(VarizjayezeTimeoutTask task, ProgressDialog progressDialog, Timer timer, String shakhsCode, String enteghalCode) {
        this.task = task;
        this.progressDialog = progressDialog;
        this.timer = timer;
        this.shakhsCode = shakhsCode;
        this.enteghalCode = enteghalCode;
    }

    @Override
    public void run() {
        task.activity.requestCount++;
        // give up after 25 polls without a response
        if (task.activity.requestCount >= 25) {
            // Resetting before cancelling lets a later poll on the same activity count from zero;
            // >= also covers a counter already past 25.
            task.activity.requestCount = 0;
            progressDialog.cancel();
            timer.cancel();
            PoolPostTask r = new PoolPostTask(ApiEndpoints.depositPoolUrl, shakhsCode,
                    enteghalCode, "j");
            r.cancel(true);
            ToastHelper.showFailToast(task.activity.getApplicationContext(), "خطا در برقراری ارتباط");
        }

        // Parsed even after the give-up branch, so a reply on the 25th tick still gets its toast.
        String[] parts = Varizjayeze.sdcardDir.split(",");

        if (parts[0] != null && parts[0] != "") {

            if (parts[0].equals("ok")) {
                progressDialog.cancel();
                ToastHelper.showSuccessToast(task.activity.getApplicationContext(), "درخواست صادر شد در اسرع وقت واریز میشود");

                Varizjayeze.sdcardDir = "";
                timer.cancel();

                task.activity.finish();
            } else if (parts[0].equals("notpool")) {
                // "notpool,5000,notpool" quotes 5000 as the balance and "notpool,5000,x2" shows
                // the other message. Any other third field matches neither branch, so the field,
                // dialog and timer stay as they are and the next tick reads the same reply.
                if (parts[2].equals("notpool")) {
                    ToastHelper.showFailToast(task.activity.getApplicationContext()," مبلغی که وارد کردید بیشتر از موجودی شماست، موجودی شما " + parts[1] + " تومان است ");

                    progressDialog.cancel();
                    // Clearing the shared field keeps this reply from being read again by a later
                    // poll.
                    Varizjayeze.sdcardDir = "";
                    timer.cancel();

                } else if (parts[2].equals("x2")) {
                    ToastHelper.showFailToast(task.activity.getApplicationContext()," ابتدا شماره کارت 16 رقمی را از مدیریت و ویرایش مشخصات وارد کنید ");

                    progressDialog.cancel();
                    Varizjayeze.sdcardDir = "";
                    timer.cancel();

                }
            } else {

                ToastHelper.showFailToast(task.activity.getApplicationContext(),"مشکلی پیش آمده درخواست ارسال نشد");
                progressDialog.cancel();
                Varizjayeze.sdcardDir = "";
                timer.cancel();
            }
        }

    }
}
