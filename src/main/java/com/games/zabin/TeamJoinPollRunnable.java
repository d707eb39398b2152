/*
 * Runs on the UI thread each time the team-join timer fires and checks teamgroup.lastResult for
 * the join reply. The text before the first "<" decides the outcome: "ok" and "ozvdup" each show
 * their own toast, and other replies show a general failure toast. Each of these outcomes closes
 * the dialog, clears lastResult and cancels the timer. group.pageCount counts polls; at 25 the
 * dialog and timer are cancelled and a connection failure toast is shown.
 */
package com.games.zabin;

import android.app.ProgressDialog;
import android.content.Context;

import java.util.Timer;

class TeamJoinPollRunnable implements Runnable {
    final TeamJoinTimerTask task;
    private final ProgressDialog dialog;
    private final Timer timer;
    private final String code;
    private final String teamName;
    private final String key;
    private final String extra;

    TeamJoinPollRunnable(TeamJoinTimerTask t, ProgressDialog p, Timer tm,
                         String c, String n, String k, String e) {
        this.task = t; this.dialog = p; this.timer = tm;
        this.code = c; this.teamName = n; this.key = k; this.extra = e;
    }

    @Override
    public void run() {
        // The count lives on the shared group.pageCount, so the cutoff fires when that counter
        // equals exactly 25, e.g. on the 25th poll if it starts at 0.
        task.group.pageCount++;

        // Give up after 25 polls
        if (task.group.pageCount == 25) {
            dialog.cancel();
            timer.cancel();

            TeamMemberSaveTask saveTask = new TeamMemberSaveTask(
                    ApiEndpoints.teamGroupMembershipUrl, code, teamName, key, extra);
            saveTask.cancel(true);

            ToastHelper.showFailToast(
                    task.group.getApplicationContext(),
                    "خطا در برقراری ارتباط");
        }

        // Only the text before the first "<" is compared, so a reply like "ok<br>" still counts as
        // ok.
        String[] parts = teamgroup.lastResult.split("<");

        if (parts[0] != null && parts[0] != "") {
            if (parts[0].equals("ok")) {
                dialog.cancel();
                try {
                    ToastHelper.showSuccessToast(
                            (Context) task.group.getApplicationContext(),
                            " عضویت در تیم " + teamName +
                            " انجام شد. باید صبر کنید تا کاپیتان  این تیم, شما را فعال کند ");

                    // Clearing lastResult keeps a later poll from acting on this reply again.
                    teamgroup.lastResult = "";
                    timer.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (parts[0].equals("ozvdup")) {
                dialog.cancel();
                ToastHelper.showFailToast(
                        task.group.getApplicationContext(),
                        "شما قبلا عضو یک تیم شده اید");
                teamgroup.lastResult = "";
                timer.cancel();
            } else {
                dialog.cancel();
                ToastHelper.showFailToast(
                        task.group.getApplicationContext(),
                        "مجددا تلاش نمایید با مشکل مواجه شدید اگر ادامه داشت با مدیریت از طریق ارسال پیام تماس بگیرید");
                teamgroup.lastResult = "";
                timer.cancel();
            }
        }
    }
}
