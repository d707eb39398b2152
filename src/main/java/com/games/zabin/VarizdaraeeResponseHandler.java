/*
 * Runs on the UI thread on each tick and checks the static Varizdaraee.phoneNumber as a
 * comma-separated reply to a submitted request. "ok" shows a success toast and closes the
 * activity, and "notpool" shows a failure toast that quotes the second field as the balance. Any
 * other non-empty first field shows a generic failure. Every one of these outcomes, and the 25-run
 * limit too, cancels the dialog and the timer and sets requestCount back to zero.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;

class VarizdaraeeResponseHandler implements Runnable {
    final VarizdaraeeTimeoutTask task;
    private final ProgressDialog progressDialog;
    private final Timer timer;
    private final String shakhsCode;
    private final String enteghalCode;

    VarizdaraeeResponseHandler(VarizdaraeeTimeoutTask task, ProgressDialog progressDialog, Timer timer, String shakhsCode, String enteghalCode) {
        this.task = task;
        this.progressDialog = progressDialog;
        this.timer = timer;
        this.shakhsCode = shakhsCode;
        this.enteghalCode = enteghalCode;
    }

    @Override
    public void run() {
        // The counter lives on the activity, so it is shared by every handler of that activity and
        // is reset when a poll starts and here whenever polling ends.
        task.activity.requestCount++;
        // give up after 25 polls without a response
        if (task.activity.requestCount >= 25) {
            // Because of this reset, a later poll on the same activity starts again from zero; the
            // >= test also catches a counter that is already past 25.
            task.activity.requestCount = 0;
            progressDialog.cancel();
            timer.cancel();
            PoolSaveTask r = new PoolSaveTask(ApiEndpoints.depositRefundUrl, shakhsCode,
                    enteghalCode);
            r.cancel(true);
            ToastHelper.showFailToast(task.activity.getApplicationContext(), "خطا در برقراری ارتباط");
        }

        // The reply is read even after the give-up branch, so an answer that lands on the 25th run
        // still produces its toast.
        String[] parts = Varizdaraee.phoneNumber.split(",");

        if (parts[0] != null && parts[0] != "") {

            if (parts[0].equals("ok")) {
                progressDialog.cancel();
                ToastHelper.showSuccessToast(task.activity.getApplicationContext(), "درخواست صادر شد و مبلغ به صندوق دارایی شما واریز گشت");

                // Clearing the shared field keeps this reply from being read again by a later
                // poll.
                Varizdaraee.phoneNumber = "";
                timer.cancel();
                task.activity.requestCount = 0;

                task.activity.finish();
            } else if (parts[0].equals("notpool")) {
                // For a reply of "notpool,5000" the message quotes 5000, so a second field must be
                // present.
                ToastHelper.showFailToast(task.activity.getApplicationContext()," مبلغی که وارد کردید بیشتر از موجودی شماست، موجودی شما " + parts[1] + " تومان است ");

                progressDialog.cancel();
                Varizdaraee.phoneNumber = "";
                timer.cancel();
                task.activity.requestCount = 0;

            } else {
                ToastHelper.showFailToast(task.activity.getApplicationContext(),"مشکلی پیش آمده درخواست ارسال نشد");
                progressDialog.cancel();
                Varizdaraee.phoneNumber = "";
                timer.cancel();
                task.activity.requestCount = 0;
            }
        }

    }
}
