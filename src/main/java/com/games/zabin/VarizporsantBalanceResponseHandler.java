/*
 * Runs on the UI thread on each balance-poll tick for the Varizporsant activity and reads the
 * static Varizporsant.serverResponse as a comma-separated reply. Unlike the other balance
 * handlers, it takes the amount from the fourth field. "ok" with a positive amount fills
 * numberInput, while "ok" with zero or less shows a failure toast and closes the activity. Any
 * other non-empty first field shows an error toast.
 */
package com.games.zabin;

import android.app.ProgressDialog;
import android.widget.Toast;

import java.util.Timer;

class VarizporsantBalanceResponseHandler implements Runnable {
    final VarizporsantBalanceTimeoutTask task;
    private final ProgressDialog progressDialog;
    private final Timer timer;
    private final String code;

    VarizporsantBalanceResponseHandler(VarizporsantBalanceTimeoutTask task, ProgressDialog progressDialog, Timer timer, String code) {
        this.task = task;
        this.progressDialog = progressDialog;
        this.timer = timer;
        this.code = code;
    }

    @Override
    public void run() {
        // This handler never resets the counter, so the give-up branch fires only on the tick
        // where it equals 25.
        task.activity.requestCount++;
        // give up after 25 polls without a response
        if (task.activity.requestCount == 25) {
            progressDialog.cancel();
            timer.cancel();
            CodeShakhsTargetPostTask t = new CodeShakhsTargetPostTask(ApiEndpoints.balanceUrl, code,
                    "por");
            t.cancel(true);

            Toast ts = Toast.makeText(task.activity.getApplicationContext(),
                    ArabicTextShaper.shape("خطا در برقراری ارتباط"), Toast.LENGTH_LONG);
            ts.show();

        }

        // The reply is still parsed on the give-up tick, so a late answer is handled.
        String[] parts = Varizporsant.serverResponse.split(",");

        if (parts[0] != null && parts[0] != "") {

            if (parts[0].equals("ok")) {
                progressDialog.cancel();

                // For "ok,x,y,1500" the input gets 1500. The fourth field must exist and parse as
                // a decimal integer, and the second and third fields are not read here.
                if (Integer.parseInt(parts[3]) > 0) {
                    task.activity.numberInput.setText(parts[3]);

                } else {

                    ToastHelper.showFailToast(task.activity.getApplicationContext(),"شما موجودی کافی برای برداشت ندارید");
                    task.activity.finish();
                }

                // Clearing the shared field keeps this reply from being read again by a later
                // poll.
                Varizporsant.serverResponse = "";
                timer.cancel();
            } else {

                progressDialog.cancel();
                Toast ts = Toast.makeText(task.activity.getApplicationContext(),
                        ArabicTextShaper.shape("مشکلی پیش آمده قسمت صندوق شما"), Toast.LENGTH_LONG);
                ts.show();
                Varizporsant.serverResponse = "";
                timer.cancel();
            }
        }

    }
}
