/*
 * Runs on the UI thread for one polling tick and checks the delete reply stored in the static
 * modir.lastValue. Each tick adds one to the owner's retryCount, and the 25th tick cancels the
 * dialog and timer and shows a connection-failure toast. The reply is split on '<': a first part
 * of ok shows a success toast naming the second part, and any other reply shows a failure toast.
 * In both cases lastValue is cleared and the timer stopped.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;

class PollResultRunnable3 implements Runnable {
    final PollTask2 task;
    private final ProgressDialog dialog;
    private final Timer timer;
    private final String operation;
    private final String rowId;
    private final String shakhsCode;
    private final String barge;

    PollResultRunnable3(PollTask2 task, ProgressDialog dialog,
                        Timer timer, String operation, String rowId,
                        String shakhsCode, String barge) {
        this.task = task;
        this.dialog = dialog;
        this.timer = timer;
        this.operation = operation;
        this.rowId = rowId;
        this.shakhsCode = shakhsCode;
        this.barge = barge;
    }

    @Override
    public void run() {
        // The counter lives on the owner activity, not on this runnable, so it keeps counting
        // across ticks.
        task.owner.retryCount++;
        if (task.owner.retryCount == 25) {
            dialog.cancel();
            timer.cancel();
            new ModirSubmitTask(ApiEndpoints.modirDeleteUrl,
                    operation, rowId, shakhsCode, barge).cancel(true);
            ToastHelper.showFailToast(task.owner.getApplicationContext(),
                    "خطا در برقراری ارتباط");
        }

        // Example: a lastValue of ok<1234 splits into ok and 1234, and the success toast includes
        // 1234.
        String[] resultArray = modir.lastValue.split("<");

        if (resultArray[0] != null && resultArray[0] != "") {
            if (resultArray[0].equals("ok")) {
                dialog.cancel();

                try {
                    ToastHelper.showSuccessToast(task.owner.getApplicationContext(),
                            "حذف سریال" + resultArray[1]
                                    + "انجام شد");
                    // Clearing lastValue keeps a tick that is already queued from reporting the
                    // same reply again.
                    modir.lastValue = "";
                    // Stopping the timer ends polling once a reply has been handled.
                    timer.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                dialog.cancel();
                ToastHelper.showFailToast(task.owner.getApplicationContext(),
                        "مجددا تلاش نمایید با مشکل مواجه شدید اگر ادامه داشت با مدیریت از طریق ارسال پیام تماس بگیرید");
                modir.lastValue = "";
                // Polling also stops after a failure reply, so the user has to start the operation
                // again.
                timer.cancel();
            }
        }
    }
}
