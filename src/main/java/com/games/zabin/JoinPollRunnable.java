package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;

/**
 * One poll of teamgroupsabtbaidteam.lastResult on the UI thread; the reply is "status<..." and
 * only the status before the first '<' is read. Gives up after 25 ticks.
 */
class JoinPollRunnable implements Runnable {
    final JoinTimerTask task;
    private final ProgressDialog dialog;
    private final Timer timer;
    private final String teamCode;
    private final String idTeam;
    private final String nameFamily;
    private final String licenseValue;

    JoinPollRunnable(JoinTimerTask task, ProgressDialog dialog, Timer timer,
                     String teamCode, String idTeam, String nameFamily, String licenseValue) {
        this.task = task;
        this.dialog = dialog;
        this.timer = timer;
        this.teamCode = teamCode;
        this.idTeam = idTeam;
        this.nameFamily = nameFamily;
        this.licenseValue = licenseValue;
    }

    @Override
    public void run() {
        teamgroupsabtbaidteam activity = task.activity;
        // pageCount lives on the activity and is not reset here, so it counts the ticks of this
        // timer.
        activity.pageCount++;
        // Give up after 25 polls
        if (activity.pageCount == 25) {
            dialog.cancel();
            timer.cancel();
            ToastHelper.showFailToast(activity.getApplicationContext(), "خطا در برقراری ارتباط");
        }

        // An empty lastResult splits into one empty part, so parts[0] stays "" until a reply
        // arrives.
        String[] parts = teamgroupsabtbaidteam.lastResult.split("<");
        if (parts[0] == null || parts[0].equals("")) {
            // no reply yet
            return;
        }
        // The dialog closes on any non-empty status, including unknown ones that fall to the last
        // branch.
        dialog.cancel();
        if (parts[0].equals("ok")) {
            // nameFamily carries the team id typed in the idteam field.
            ToastHelper.showSuccessToast(activity.getApplicationContext(),
                    " عضویت در تیم " + nameFamily +
                    " انجام شد. باید صبر کنید تا کاپیتان  این تیم, شما را فعال کند ");
        } else if (parts[0].equals("ozvdup")) {
            ToastHelper.showFailToast(activity.getApplicationContext(), "شما قبلا عضو یک تیم شده اید");
        } else {
            ToastHelper.showFailToast(activity.getApplicationContext(),
                    "مجددا تلاش نمایید با مشکل مواجه شدید اگر ادامه داشت با مدیریت از طریق ارسال پیام تماس بگیرید");
        }
        // Cleared so a later poll never acts on the same reply again.
        teamgroupsabtbaidteam.lastResult = "";
        timer.cancel();
    }
}
