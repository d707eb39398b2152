/*
 * Performs one UI-thread poll of a pending delete request. It counts ticks on the message screen,
 * gives up once the count reaches 25, and reads the reply from the static message.response.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;

class RequestPollUiTask implements Runnable {
    final RequestPollTimerTask task;
    private final ProgressDialog dialog;
    private final Timer timer;
    private final String command;
    private final String name;
    private final String token;

    RequestPollUiTask(RequestPollTimerTask task, ProgressDialog dialog, Timer timer, String command, String name, String token) {
        this.task = task;
        this.dialog = dialog;
        this.timer = timer;
        this.command = command;
        this.name = name;
        this.token = token;
    }

    public void run() {
        // The counter lives on the activity, not on this task, so at the one-second period the
        // limit of 25 is about 25 seconds.
        task.activity.ticks = task.activity.ticks + 1;
        if (task.activity.ticks == 25) {
            dialog.cancel();
            timer.cancel();
            new EnamadPostTask(ApiEndpoints.messageDeleteUrl, this.command, this.name, this.token).cancel(true);
            ToastHelper.showFailToast(task.activity.getApplicationContext(), "خطا در برقراری ارتباط");
        }
        // Only the text before the first "<" is compared, so a reply such as "ok<br>" still counts
        // as success.
        String[] statusTokens = message.response.split("<");
        if (statusTokens[0] != null && statusTokens[0] != "") {
            // On "ok" it cancels the dialog and timer and clears response, so the next request
            // starts from an empty reply.
            if (statusTokens[0].equals("ok")) {
                dialog.cancel();
                try {
                    ToastHelper.showSuccessToast(task.activity.getApplicationContext(), "حذف پیام انجام شد");
                    message.response = "";
                    timer.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            // Any other non-empty reply text is reported as a failure and also ends polling.
            dialog.cancel();
            ToastHelper.showFailToast(task.activity.getApplicationContext(), "مجددا تلاش نمایید با مشکل مواجه شدید اگر ادامه داشت با مدیریت از طریق ارسال پیام تماس بگیرید");
            message.response = "";
            timer.cancel();
        }
    }
}
