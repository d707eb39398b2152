package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;

/**
 * Runs each polling tick on the UI thread and reads the reply that the submit request stores in
 * the static groupform.lastError.
 */
class PollResultRunnable2 implements Runnable
        {
        final ProgressTimerTask5 task;
        private final ProgressDialog dialog;
        private final Timer timer;
        private final String code;
        private final String nationalCode;
        private final String barge;
        private final String share;
        private final String token;

        PollResultRunnable2(ProgressTimerTask5 progressTimerTask, ProgressDialog progressDialog, Timer timer1,
                          String code1, String nationalCode1, String barge1, String share1, String token1)
            {
            this.task = progressTimerTask;
            this.dialog = progressDialog;
            this.timer = timer1;
            this.code = code1;
            this.nationalCode = nationalCode1;
            this.barge = barge1;
            this.share = share1;
            this.token = token1;
            }




        @Override
        public void run() {
            // pageIndex counts poll ticks and is shared with paging state on the form.
            task.form.pageIndex++;
            // give up after 25 polls
            if (task.form.pageIndex==25){
                // This branch does not return. After the failure toast, the reply check below
                // still runs once on the same tick.
                dialog.cancel();
                // Cancelling the timer stops further ticks, so this timer never counts past 25.
                timer.cancel();
                (new GroupFormSubmitTask(ApiEndpoints.groupFormSabtUrl, code, nationalCode, barge,
                        share,  token)).cancel(true);
                ToastHelper.showFailToast(task.form.getApplicationContext(), "خطا در برقراری ارتباط");
            }

            // The reply takes the form "status<detail", so str[1] is the serial number when the
            // status is "ok".
            String[] str = groupform.lastError.split("<");
            // The == "" test compares references, so only an interned empty string counts as no
            // reply yet.
            if (str[0]==null || str[0]=="") {
                // no response yet, wait for more responses
            } else if (str[0].equals("ok")) {
                dialog.cancel();
                try {
                    // If the reply has no "<" part, str[1] throws inside this try. The exception
                    // is only printed, so lastError is not cleared, the timer keeps running and
                    // the form stays open.
                    ToastHelper.showSuccessToast(task.form.getApplicationContext(), "ثبت سریال" + str[1] + "انجام شد");
                    // lastError is cleared on every final outcome so that a later poll never
                    // reads a stale reply.
                    groupform.lastError = "";
                    timer.cancel();
                    task.form.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if(str[0].equals("mojodi")){
                // Unlike "ok", this outcome leaves the form open.
                ToastHelper.showSuccessToast(task.form.getApplicationContext(), "موجودی کافی برای این سهم ندارید");
                dialog.cancel();
                groupform.lastError = "";
                timer.cancel();
            }else {
                // any other response is treated as a failure
                dialog.cancel();
                ToastHelper.showFailToast(task.form.getApplicationContext(), "مجددا تلاش نمایید با مشکل مواجه شدید اگر ادامه داشت با مدیریت از طریق ارسال پیام تماس بگیرید");
                groupform.lastError = "";
                timer.cancel();
            }

        }
    }
