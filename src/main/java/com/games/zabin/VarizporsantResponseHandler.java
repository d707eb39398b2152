/*
 * Runs on the UI thread on each tick and reads the static Varizporsant.serverResponse as a
 * comma-separated reply to a submitted request. "ok" shows a success toast and closes the
 * activity, and "notpool" shows a failure toast quoting the second field as the balance. Any other
 * non-empty first field shows a generic failure. Each outcome clears the field and cancels the
 * dialog and the timer, but leaves requestCount as it is.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;

class VarizporsantResponseHandler implements Runnable {
    final VarizporsantTimeoutTask task;
    private final ProgressDialog progressDialog;
    private final Timer timer;
    private final String shakhsCode;
    private final String enteghalCode;

    VarizporsantResponseHandler(VarizporsantTimeoutTask task, ProgressDialog progressDialog, Timer timer, String shakhsCode, String enteghalCode) {
        this.task = task;
        this.progressDialog = progressDialog;
        this.timer = timer;
        this.shakhsCode = shakhsCode;
        this.enteghalCode = enteghalCode;
    }

    @Override
    public void run() {
        // Since this handler never resets the counter, the give-up branch fires only on the tick
        // where it equals exactly 25.
        task.activity.requestCount++;
        // give up after 25 polls without a response
        if (task.activity.requestCount == 25) {
            progressDialog.cancel();
            timer.cancel();
            PoolPostTask r = new PoolPostTask(ApiEndpoints.depositPercentUrl, shakhsCode,
                    enteghalCode, "por");
            r.cancel(true);

            ToastHelper.showFailToast(task.activity.getApplicationContext(), "خطا در برقراری ارتباط");
        }

        // Parsed even after the give-up branch, so a reply arriving on the 25th tick still gets
        // its toast.
        String[] parts = Varizporsant.serverResponse.split(",");

        if (parts[0] != null && parts[0] != "") {

            if (parts[0].equals("ok")) {
                progressDialog.cancel();

                ToastHelper.showSuccessToast(task.activity.getApplicationContext(), "درخواست صادر شد در اسرع وقت واریز میشود");

                Varizporsant.serverResponse = "";
                timer.cancel();
                task.activity.finish();
            } else if (parts[0].equals("notpool")) {
                // For a reply of "notpool,5000" the message quotes 5000, so a second field must be
                // present.
                ToastHelper.showFailToast(task.activity.getApplicationContext()," مبلغی که وارد کردید بیشتر از موجودی شماست، موجودی شما " + parts[1] + " تومان است ");

                progressDialog.cancel();
                Varizporsant.serverResponse = "";
                timer.cancel();

            } else {

                ToastHelper.showFailToast(task.activity.getApplicationContext(),"مشکلی پیش آمده درخواست ارسال نشد");
                progressDialog.cancel();
                Varizporsant.serverResponse = "";
                timer.cancel();
            }
        }

    }
}
