/*
 * Runs on the UI thread once per timer tick and acts on the form-submission reply kept in the
 * static r14p.pendingCode, which PostFormTask2.postForm writes. SubmitTimerTask2 builds a new
 * instance each tick, so the state carried between ticks lives on the screen: counterAC counts
 * ticks and pendingCode holds the reply. The reply is split on commas, and its first field picks
 * one of several fixed outcomes. A recognised outcome cancels the dialog, and most branches also
 * clear pendingCode and cancel the timer so the polling stops.
 */
package com.games.zabin;

import android.app.ProgressDialog;
import android.graphics.Typeface;

import java.util.Timer;

class SubmitResultRunnable implements Runnable {
    final SubmitTimerTask2 task;
    private final ProgressDialog dialog;
    private final Timer timer;
    /**
     * The four form values match PostFormTask2's s, code_shakhs, code_m and darsad parameters, and
     * they are passed to it only in the 25th-tick branch.
     */
    private final String tik;
    private final String personCode;
    private final String courseCode;
    private final String percent;

    SubmitResultRunnable(SubmitTimerTask2 parent, ProgressDialog dialog, Timer timer, String tik, String personCode, String courseCode, String percent) {
        this.task = parent;
        this.dialog = dialog;
        this.timer = timer;
        this.tik = tik;
        this.personCode = personCode;
        this.courseCode = courseCode;
        this.percent = percent;
    }

    public void run() {
        task.activity.counterAC++;
        // Fires on the tick where the count equals 25. There is no return, so the reply below is
        // still checked on that same tick.
        if (task.activity.counterAC == 25) {
            dialog.cancel();
            timer.cancel();
            new PostFormTask2(ApiEndpoints.p14Url, tik, personCode, courseCode, percent).cancel(true);
            ToastHelper.showFailToast(task.activity.getApplicationContext(), ArabicTextShaper.shape("\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637"));
        }
        // The raw reply text is toasted on each tick before any parsing, whatever it holds.
        ToastHelper.showFailToast(task.activity.getApplicationContext(), r14p.pendingCode);
        String[] parts = r14p.pendingCode.split(",");
        // A first field that matches none of the codes below changes nothing, so the next tick
        // reads the same reply again.
        if (parts[0] != null && parts[0] != "") {
            // oks carries a value in its second field; for example, "oks,12" puts the shaped fixed
            // prefix followed by 12 into moneyLabel. If the second field is missing, only the
            // dialog is cancelled: pendingCode is kept and the timer keeps running.
            if (parts[0].equals("oks")) {
                dialog.cancel();
                if (parts.length > 1 && parts[1] != "") {
                    task.activity.moneyLabel.setText(ArabicTextShaper.shape(" \u0633\u0631\u06cc\u0627\u0644 \u0641\u0631\u0645 ") + parts[1]);
                    parts[1] = "";
                    r14p.pendingCode = "";
                    timer.cancel();
                }
            } else if (parts[0].equals("shtamam")) {
                dialog.cancel();
                ToastHelper.showFailToast(task.activity.getApplicationContext(), "\u0633\u0631\u06cc\u0627\u0644 \u062a\u0645\u0627\u0645 \u0634\u062f\u0647 \u0628\u0627 \u0645\u062f\u06cc\u0631 \u062a\u0645\u0627\u0633 \u0628\u06af\u06cc\u0631\u06cc\u062f");
                r14p.pendingCode = "";
                timer.cancel();
            } else if (parts[0].equals("khali")) {
                dialog.cancel();
                ToastHelper.showFailToast(task.activity.getApplicationContext(), "\u0627\u062d\u062a\u0645\u0627\u0644\u0627 \u06cc\u06a9\u06cc \u0627\u0632 \u0633\u0637\u0631\u0647\u0627 \u062e\u0627\u0644\u06cc \u0627\u0633\u062a");
                r14p.pendingCode = "";
                timer.cancel();
            } else if (parts[0].equals("mojodi")) {
                dialog.cancel();
                ToastHelper.showFailToast(task.activity.getApplicationContext(), "\u0634\u0645\u0627 \u0645\u0648\u062c\u0648\u062f\u06cc \u06a9\u0627\u0641\u06cc \u0628\u0631\u0627\u06cc \u0627\u06cc\u0646 \u0641\u0631\u0645 \u0646\u062f\u0627\u0631\u06cc\u062f");
                r14p.pendingCode = "";
                timer.cancel();
            } else if (parts[0].equals("tekrar")) {
                dialog.cancel();
                ToastHelper.showFailToast(task.activity.getApplicationContext(), "\u0641\u0631\u0645 \u0634\u0645\u0627 \u062a\u06a9\u0631\u0627\u0631\u06cc \u0627\u0633\u062a");
                r14p.pendingCode = "";
                timer.cancel();
            } else if (parts[0].equals("gheirefaal")) {
                Typeface.createFromAsset(task.activity.getAssets(), "Font/" + task.activity.fontFileName);
                dialog.cancel();
                ToastHelper.showFailToast(task.activity.getApplicationContext(), "\u0627\u06cc\u0646 \u0641\u0631\u0645 \u063a\u06cc\u0631\u0641\u0639\u0627\u0644 \u0634\u062f\u0647 \u0627\u0633\u062a");
                r14p.pendingCode = "";
                timer.cancel();
            } else if (parts[0].equals("khaliboda")) {
                dialog.cancel();
                ToastHelper.showFailToast(task.activity.getApplicationContext(), "\u0645\u0634\u06a9\u0644\u06cc \u067e\u06cc\u0634 \u0622\u0645\u062f\u0647 \u0627\u0633\u062a");
                r14p.pendingCode = "";
                timer.cancel();
            } else if (parts[0].equals("rayegan")) {
                dialog.cancel();
                ToastHelper.showFailToast(task.activity.getApplicationContext(), "\u0634\u0645\u0627 \u0642\u0628\u0644\u0627 \u06cc\u06a9 \u0641\u0631\u0645 \u0631\u0627\u06cc\u06af\u0627\u0646 \u062b\u0628\u062a \u06a9\u0631\u062f\u06cc\u062f \u062f\u0631 \u0647\u0631 \u062f\u0648\u0631\u0647 \u0641\u0642\u0637 \u06cc\u06a9 \u0641\u0631\u0645 \u0631\u0627\u06cc\u06af\u0627\u0646 \u0645\u06cc \u062a\u0648\u0627\u0646\u06cc\u062f \u062b\u0628\u062a \u06a9\u0646\u06cc\u062f");
                r14p.pendingCode = "";
                timer.cancel();
            } else if (parts[0].equals("rayegan5000") || (parts.length > 1 && parts[1].equals("tekrar"))) {
                dialog.cancel();
                ToastHelper.showFailToast(task.activity.getApplicationContext(), "\u0634\u0645\u0627 \u0646\u0645\u06cc\u062a\u0648\u0627\u0646\u06cc\u062f \u0641\u0631\u0645 \u0631\u0627\u06cc\u06af\u0627\u0646\u062a\u0627\u0646 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 5000 \u062a\u0648\u0627\u0646 \u0628\u0627\u0634\u062f \u0645\u06cc\u062a\u0648\u0627\u0646\u06cc\u062f \u0628\u0627 \u062f\u0627\u062f\u0646 \u0647\u062f\u06cc\u0647 \u0628\u0627 \u0645\u0628\u0627\u0644\u063a \u0628\u0627\u0644\u0627\u062a\u0631\u06cc \u062f\u0631 \u0645\u0633\u0627\u0628\u0642\u0647 \u0634\u0631\u06a9\u062a \u0646\u0645\u0627\u06cc\u06cc\u062f");
                r14p.pendingCode = "";
                timer.cancel();
            }
        }
    }
}
