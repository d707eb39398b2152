package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;

/**
 * Runnable posted to the UI thread on each timer tick; polls VarizporsantBeDaraee.serverResponse until
 * a reply arrives or the poll limit is reached.
 */
class RequestResultCheck implements Runnable {
    RequestResultCheck(VarizporsantBeDaraeeTimeoutTask holder,ProgressDialog progressDialog,Timer timer,String requestCode,String requestValue){
        this.holder = holder;
        this.progressDialog = progressDialog;
        this.timer = timer;
        this.requestCode = requestCode;
        this.requestValue = requestValue;
    }
    final VarizporsantBeDaraeeTimeoutTask holder;
    private final ProgressDialog progressDialog;
    private final Timer timer;
    private final  String requestCode;
    private final  String requestValue;
    @Override
    public void run() {
        holder.activity.pollCount++;
        // give up after 25 polls without an answer
        if (holder.activity.pollCount == 25) {
            progressDialog.cancel();
            timer.cancel();
            new PoolPostTask(ApiEndpoints.depositPercentRefundUrl,requestCode,requestValue,"pBEd").cancel(true);
            ToastHelper.showFailToast(holder.activity.getApplicationContext(), "خطا در برقراری ارتباط");
        }
        // serverResponse holds "status" or "status,amount". An empty string splits to a single empty
        // element, so nothing below fires until a reply is stored.
        String[] checkResult = VarizporsantBeDaraee.serverResponse.split(",");
        // The second test compares references, not contents; an empty status only falls through
        // because the three branches test equals.
        if (checkResult[0]!=null && checkResult[0]!="") {

            if (checkResult[0].equals("ok")) {
                progressDialog.cancel();
                ToastHelper.showSuccessToast(holder.activity.getApplicationContext(), "درخواست صادر شد");
                // Clearing serverResponse before the timer stops keeps a late tick from handling the
                // same reply twice.
                VarizporsantBeDaraee.serverResponse = "";
                timer.cancel();
                holder.activity.finish();
            } else if (checkResult[0].equals("notpool")) {
                // Uses checkResult[1], so a "notpool" reply without a comma-separated amount
                // throws here.
                ToastHelper.showFailToast(holder.activity.getApplicationContext(), " مبلغی که وارد کردید بیشتر از موجودی شماست، موجودی شما " + checkResult[1] + " تومان است ");
                progressDialog.cancel();
                VarizporsantBeDaraee.serverResponse = "";
                timer.cancel();
            } else{
                ToastHelper.showFailToast(holder.activity.getApplicationContext(), "مشکلی پیش آمده درخواست ارسال نشد");
                progressDialog.cancel();
                VarizporsantBeDaraee.serverResponse = "";
                timer.cancel();

            }
        }

    }
}
