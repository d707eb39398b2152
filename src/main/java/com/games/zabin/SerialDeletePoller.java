/*
 * Each run polls the static Archive.lastMessage for the reply to a serial delete request, counting
 * runs on the host's Archive. A reply starting with "ok" shows a success toast naming the text
 * after "<"; any other non-empty reply shows a retry toast. Either reply closes the progress
 * dialog, clears lastMessage so later polls ignore it, and cancels the timer.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;

class SerialDeletePoller implements Runnable {
    final UploadProgressTimer host;
    private final ProgressDialog progressDialog;
    private final Timer timer;
    private final String requestType;
    private final String requestValue;
    private final String requestName;
    private final String requestParam;

    SerialDeletePoller(UploadProgressTimer host, ProgressDialog progressDialog, Timer timer, String requestType, String requestValue, String requestName, String requestParam) {
        this.host = host;
        this.progressDialog = progressDialog;
        this.timer = timer;
        this.requestType = requestType;
        this.requestValue = requestValue;
        this.requestName = requestName;
        this.requestParam = requestParam;
    }

    @Override
    public void run() {
        Archive archive = this.host.archive;
        // The count lives on the shared Archive object and the check below tests equality, so it
        // must start below 25 for the cap to fire.
        archive.selectedPosition += 1;
        // Give up on the request after 25 polls
        if(this.host.archive.selectedPosition == 25) {
            this.progressDialog.cancel();
            this.timer.cancel();
            (new PostWithBargeTask(ApiEndpoints.archiveDeleteUrl, this.requestType, this.requestValue, this.requestName, this.requestParam)).cancel(true);
            ToastHelper.showFailToast(this.host.archive.getApplicationContext(), "خطا در برقراری ارتباط");
        }

        // Splitting "ok<12" gives "ok" and "12"; an empty message gives one empty part, so nothing
        // below runs and polling simply continues.
        String[] parts = Archive.lastMessage.split("<");
        if(parts[0] != null && !parts[0].isEmpty()) {
            if(parts[0].equals("ok")) {
                this.progressDialog.cancel();

                try {
                    ToastHelper.showSuccessToast(this.host.archive.getApplicationContext(), "حذف سریال" + parts[1] + "انجام شد");
                    Archive.lastMessage = "";
                    this.timer.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                this.progressDialog.cancel();
                ToastHelper.showFailToast(this.host.archive.getApplicationContext(), "مجددا تلاش نمایید با مشکل مواجه شدید اگر ادامه داشت با مدیریت از طریق ارسال پیام تماس بگیرید");
                Archive.lastMessage = "";
                this.timer.cancel();
            }
        }

    }
}
