/*
 * Runs on the UI thread on each poll tick of a form submission and reacts to the reply that the
 * request writes into the shared static r13radikal.statusText. The text is split on commas, and
 * its first part picks a branch. A success code that carries a serial shows that serial, stops
 * polling and moves on through the history list. Each known error code instead dismisses the
 * progress dialog, shows its own failure toast, clears statusText and cancels the timer. Ticks are
 * counted in the activity's spareCounterA so that the wait can be abandoned.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;

class FormPollResultHandler implements Runnable
{
    private final ProgressDialog progressDialog;
    private final Timer timer;
    private final String firstArg;
    private final String secondArg;
    private final String thirdArg;
    private final String fourthArg;

    /**
     * Gives access to the activity whose views, counters and history list this handler updates.
     */
    final FormPollTask6 task;

    FormPollResultHandler(FormPollTask6 task, ProgressDialog progressDialog, Timer timer, String firstArg, String secondArg, String thirdArg, String fourthArg)
    {
        this.task = task;
        this.progressDialog = progressDialog;
        this.timer = timer;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    @Override
    public void run()
    {
        // The counter lives on the activity and PollResultHandler2 increments it too; because the
        // check uses equality, the timeout fires only on the tick where the counter is exactly 25.
        task.activity.spareCounterA += 1;
        // give up after 25 polls without an answer
        if (task.activity.spareCounterA == 25)
        {
            progressDialog.cancel();
            timer.cancel();
            new PostFormTaskOne(ApiEndpoints.r13Url, firstArg, secondArg, thirdArg, fourthArg).cancel(true);
            ToastHelper.showFailToast(
                    task.activity.getApplicationContext(),
                    ArabicTextShaper.shape("خطا در برقراری ارتباط")
            );
        }

        // Until a reply matching one of the codes below arrives, no branch runs and the timer
        // stays active, so this handler runs again on the next tick.
        String[] statusParts = r13radikal.statusText.split(",");

        if (statusParts[0] != null && statusParts[0] != "")
        {
            if (statusParts[0].equals("oks"))
            {

                progressDialog.cancel();
                // An "oks" reply without a serial part only dismisses the dialog; the timer keeps
                // running so a later tick can pick up the serial.
                if (statusParts.length > 1 && statusParts[1] != "")
                {
                    task.activity.totalMoneyText.setText(ArabicTextShaper.shape(" سریال فرم ") + statusParts[1]);
                    statusParts[1] = "";

                    // Clearing the shared text and cancelling the timer keep a later tick from
                    // handling the same reply again.
                    r13radikal.statusText = "";
                    timer.cancel();

                    // historyPosition is passed as the next entry to load; once it reaches the
                    // list size, a failure toast is shown instead.
                    if (task.activity.historyPosition < task.activity.historyList.size())
                        task.activity.loadHistoryEntry(task.activity.historyPosition);
                    else
                        ToastHelper.showFailToast(task.activity.getApplicationContext(), "تمام شد");
                }
            } else if (statusParts[0].equals("shtamam"))
            {
                progressDialog.cancel();
                ToastHelper.showFailToast(task.activity.getApplicationContext(), "سریال تمام شده با مدیر تماس بگیرید");
                r13radikal.statusText = "";
                timer.cancel();
            } else if (statusParts[0].equals("khali"))
            {
                progressDialog.cancel();
                ToastHelper.showFailToast(task.activity.getApplicationContext(), "احتمالا یکی از سطرها خالی است");
                r13radikal.statusText = "";
                timer.cancel();
            } else if (statusParts[0].equals("mojodi"))
            {
                progressDialog.cancel();
                ToastHelper.showFailToast(task.activity.getApplicationContext(), "شما موجودی کافی برای این فرم ندارید");
                r13radikal.statusText = "";
                timer.cancel();
            } else if (statusParts[0].equals("tekrar"))
            {
                progressDialog.cancel();
                ToastHelper.showFailToast(task.activity.getApplicationContext(), "فرم شما تکراری است");
                r13radikal.statusText = "";
                timer.cancel();
            } else if (statusParts[0].equals("gheirefaal"))
            {
                progressDialog.cancel();
                ToastHelper.showFailToast(task.activity.getApplicationContext(), "این فرم غیرفعال شده است");
                r13radikal.statusText = "";
                timer.cancel();
            } else if (statusParts[0].equals("khaliboda"))
            {
                progressDialog.cancel();
                ToastHelper.showFailToast(task.activity.getApplicationContext(), "مشکلی پیش آمده است");
                r13radikal.statusText = "";
                timer.cancel();
            } else if (statusParts[0].equals("rayegan"))
            {
                progressDialog.cancel();
                ToastHelper.showFailToast(task.activity.getApplicationContext(), "شما قبلا یک فرم رایگان ثبت کردید در هر دوره فقط یک فرم رایگان می توانید ثبت کنید");
                r13radikal.statusText = "";
                timer.cancel();
            } else if (statusParts[0].equals("rayegan5000") || (statusParts.length > 1 && statusParts[1].equals("tekrar")))
            {
                progressDialog.cancel();
                ToastHelper.showFailToast(task.activity.getApplicationContext(), "شما نمیتوانید فرم رایگانتان بیشتر از 10000 توان باشد" +
                        " میتوانید با دادن هدیه با مبالغ بالاتری در مسابقه شرکت نمایید");
                r13radikal.statusText = "";
                timer.cancel();
            }
        }
    }
}
