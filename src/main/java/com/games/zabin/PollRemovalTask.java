/*
 * Polls the static string Archive.lastMessage once per run for the reply to a removal request.
 * When a non-empty reply arrives, it cancels the progress dialog, shows a success or failure
 * toast, clears the string and stops the Timer. Each run also adds one to a counter held on the
 * activity's owner. When that counter reaches exactly 25, the dialog and Timer are cancelled and a
 * failure toast is shown.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;

class PollRemovalTask implements Runnable {
    final ArchiveSubmitTask activity;

    private final ProgressDialog progressDialog;
    private final Timer timer;
    private final String serverAddress;
    private final String requestData;
    private final String requestKey;
    PollRemovalTask(ArchiveSubmitTask activity, ProgressDialog progressDialog, Timer timer,
                      String serverAddress, String requestData, String requestKey) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.timer = timer;
        this.serverAddress = serverAddress;
        this.requestData = requestData;
        this.requestKey = requestKey;
    }
    @Override
    public void run() {
        // The counter lives on activity.owner, not in this task, and is never reset here. Only the
        // exact value 25 leads to the give-up branch.
        activity.owner.selectedPosition = activity.owner.selectedPosition + 1;
        // give up after 25 polls without a reply
        if(activity.owner.selectedPosition == 25) {
            progressDialog.cancel();
            timer.cancel();
            PostRequestTask2 task = new PostRequestTask2(ApiEndpoints.archiveDeleteAllUrl, serverAddress, requestData, requestKey);
            task.cancel(true);
            ToastHelper.showFailToast(activity.owner.getApplicationContext(), "خطا در برقراری ارتباط");
        }
        // Only the text before the first '<' is compared. For example, "ok<x" gives "ok". An empty
        // lastMessage splits to one empty string, so the block is skipped and polling goes on.
        String[] message = Archive.lastMessage.split("<");
        if(message[0] != null && !message[0].isEmpty()){

            if(message[0].equals("ok") ){
                progressDialog.cancel();
                try{
                    ToastHelper.showSuccessToast(activity.owner.getApplicationContext(),  "حذف  انجام شد");
                    // Clearing the shared string stops a later run from acting on this same reply
                    // again.
                    Archive.lastMessage =  "";
                    timer.cancel();
                }catch(Exception e){e.printStackTrace();}


            }else{
                progressDialog.cancel();
                ToastHelper.showFailToast(activity.owner.getApplicationContext(), "مجددا تلاش نمایید با مشکل مواجه شدید اگر ادامه داشت با مدیریت از طریق ارسال پیام تماس بگیرید");
                Archive.lastMessage =  "";
                timer.cancel();
            }
        }
    }
}
