/*
 * Runs on the UI thread on each balance-poll tick for the Varizjayeze activity and reads the
 * static Varizjayeze.sdcardDir as a comma-separated reply. "ok" with a positive second field fills
 * numberInput, while "ok" with zero or less shows a failure toast and closes the activity. Any
 * other non-empty first field shows an error toast. Each of these outcomes clears the field and
 * cancels the dialog and the timer, but leaves requestCount unchanged.
 */
package com.games.zabin;

import android.app.ProgressDialog;
import android.widget.Toast;

import java.util.Timer;

class VarizjayezeBalanceResponseHandler implements Runnable {
    final VarizjayezeBalanceTimeoutTask task;
    private final ProgressDialog progressDialog;
    private final Timer timer;
    private final String code;

    VarizjayezeBalanceResponseHandler(VarizjayezeBalanceTimeoutTask task, ProgressDialog progressDialog, Timer timer, String code) {
        this.task = task;
        this.progressDialog = progressDialog;
        this.timer = timer;
        this.code = code;
    }

    @Override
    public void run() {
        // The counter is not reset in this handler, so the give-up branch runs only on the tick
        // where it reaches exactly 25.
        task.activity.requestCount++;
        // give up after 25 polls without a response
        if (task.activity.requestCount == 25) {
            progressDialog.cancel();
            timer.cancel();
            CodeShakhsTargetPostTask t = new CodeShakhsTargetPostTask(ApiEndpoints.balanceUrl, code,
                    "varizjayeze");
            t.cancel(true);

            Toast ts = Toast.makeText(task.activity.getApplicationContext(),
                    ArabicTextShaper.shape("خطا در برقراری ارتباط"), Toast.LENGTH_LONG);
            ts.show();

        }

        // The reply is parsed even on the give-up tick, so an answer arriving then is still
        // handled.
        String[] parts = Varizjayeze.sdcardDir.split(",");

        if (parts[0] != null && parts[0] != "") {

            if (parts[0].equals("ok")) {
                progressDialog.cancel();

                // The second field must parse as a decimal integer; "ok,0" closes the activity
                // instead of filling the input.
                if (Integer.parseInt(parts[1]) > 0) {
                    task.activity.numberInput.setText(parts[1]);

                } else {
                    ToastHelper.showFailToast(task.activity.getApplicationContext(),"شما موجودی کافی برای برداشت ندارید حداقل موجودی 20000 تومان");
                    task.activity.finish();
                }

                Varizjayeze.sdcardDir = "";
                timer.cancel();
            } else {

                progressDialog.cancel();
                Toast ts = Toast.makeText(task.activity.getApplicationContext(),
                        ArabicTextShaper.shape("مشکلی پیش آمده قسمت صندوق شما"), Toast.LENGTH_LONG);
                ts.show();
                Varizjayeze.sdcardDir = "";
                timer.cancel();
            }
        }

    }
}
