/*
 * Runs on the UI thread on each tick of a balance poll for the Varizdaraee activity and reads the
 * static Varizdaraee.sdcardDir as a comma-separated reply. An "ok" with a positive second field
 * puts that amount into numberInput, while an "ok" with zero or less shows a failure toast and
 * closes the activity. Any other non-empty first field shows an error toast. Each of these
 * outcomes clears the field and cancels the dialog and the timer.
 */
package com.games.zabin;

import android.app.ProgressDialog;
import android.widget.Toast;

import java.util.Timer;

class VarizdaraeeBalanceResponseHandler implements Runnable {
    final VarizdaraeeBalanceTimeoutTask task;
    private final ProgressDialog progressDialog;
    private final Timer timer;
    private final String code;

    VarizdaraeeBalanceResponseHandler(VarizdaraeeBalanceTimeoutTask task, ProgressDialog progressDialog, Timer timer, String code) {
        this.task = task;
        this.progressDialog = progressDialog;
        this.timer = timer;
        this.code = code;
    }

    @Override
    public void run() {
        // This handler never resets the shared counter, so the give-up branch fires only on the
        // run where the counter reaches exactly 25.
        task.activity.requestCount++;
        // give up after 25 polls without a response
        if (task.activity.requestCount == 25) {
            progressDialog.cancel();
            timer.cancel();
            CodeShakhsTargetPostTask t = new CodeShakhsTargetPostTask(ApiEndpoints.balanceUrl, code,
                    "varizdaraee");
            t.cancel(true);
            Toast ts = Toast.makeText(task.activity.getApplicationContext(),
                    ArabicTextShaper.shape("خطا در برقراری ارتباط"), Toast.LENGTH_LONG);
            ts.show();

        }

        // The reply is still parsed on the give-up run, so an answer that arrives on that same
        // tick is handled too.
        String[] parts = Varizdaraee.sdcardDir.split(",");

        if (parts[0] != null && parts[0] != "") {

            if (parts[0].equals("ok")) {
                progressDialog.cancel();

                // parseInt needs a decimal integer in the second field; "ok,0" takes the else
                // branch and closes the activity.
                if (Integer.parseInt(parts[1]) > 0) {
                    task.activity.numberInput.setText(parts[1]);

                } else {

                    ToastHelper.showFailToast(task.activity.getApplicationContext(),"شما موجودی کافی برای برداشت ندارید");
                    task.activity.finish();
                }

                // Clearing the shared field keeps this reply from being read again by a later
                // poll.
                Varizdaraee.sdcardDir = "";
                timer.cancel();
            } else {

                progressDialog.cancel();
                Toast ts = Toast.makeText(task.activity.getApplicationContext(),
                        ArabicTextShaper.shape("مشکلی پیش آمده قسمت صندوق شما"), Toast.LENGTH_LONG);
                ts.show();
                Varizdaraee.sdcardDir = "";
                timer.cancel();
            }
        }

    }
}
