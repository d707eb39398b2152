/*
 * Runs on the UI thread once per timer tick while a group share registration is pending, polling
 * the static groupform.lastError for a server reply. Each run increments activity.selectedPosition
 * as a tick counter; at 25 it cancels the dialog and timer and shows a failure toast. The reply is
 * split on '<', and its first part decides the outcome: "ok" shows a success toast with the second
 * part and finishes the activity, "mojodi" shows a toast and stops, and any other non-empty text
 * shows a failure toast and stops. Each of these three cases resets lastError to empty so a later
 * tick does not act on the same reply.
 */
package com.games.zabin;

import android.app.ProgressDialog;
import android.content.Context;

import java.util.Timer;

class RegisterTimerRunnable implements Runnable {
    final RegisterTimerTask timerTask;
    private final ProgressDialog progress;
    private final Timer timer;
    private final String shareId;
    private final String noe;
    private final String codeShakhs;
    private final String remainingShares;
    private final String payText;

    RegisterTimerRunnable(RegisterTimerTask timerTask, ProgressDialog progress, Timer timer, String shareId, String noe, String codeShakhs, String remainingShares, String payText) {
        this.timerTask = timerTask;
        this.progress = progress;
        this.timer = timer;
        this.shareId = shareId;
        this.noe = noe;
        this.codeShakhs = codeShakhs;
        this.remainingShares = remainingShares;
        this.payText = payText;
    }

    @Override
    public void run() {
        groupform activity = this.timerTask.activity;
        // selectedPosition is the tick counter; its start value comes from the caller, so the
        // timeout fires on the 25th tick only if it starts at 0.
        activity.selectedPosition = activity.selectedPosition + 1;
        // Give up waiting for the server after 25 ticks
        if (this.timerTask.activity.selectedPosition == 25) {
            // Hitting 25 does not return; the checks below still run in the same tick and can
            // still act on a reply that has arrived.
            this.progress.cancel();
            this.timer.cancel();
            (new GroupFormSubmitTask(ApiEndpoints.groupFormSabtUrl, this.shareId, this.noe,
                    this.codeShakhs, this.remainingShares, this.payText)).cancel(true);
            ToastHelper.showFailToast(activity.getApplicationContext(), "\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637");
        }

        // An empty lastError yields [""], while a reply "ok<42" yields ["ok", "42"].
        String[] parts = groupform.lastError.split("<");
        if (parts[0] != null && parts[0] != "") {
            // The first part is compared with equals, so "ok" and "mojodi" must match exactly,
            // case included.
            if (parts[0].equals("ok")) {
                this.progress.cancel();

                try {
                    // parts[1] is the text after the first '<'. A bare "ok" makes this index
                    // throw, which the catch only prints, before lastError is reset, the timer
                    // stopped or the activity finished.
                    ToastHelper.showSuccessToast((Context) (activity.getApplicationContext()), "\u062b\u0628\u062a \u0633\u0631\u06cc\u0627\u0644" + parts[1] + "\u0627\u0646\u062c\u0627\u0645 \u0634\u062f");
                    groupform.lastError = "";
                    this.timer.cancel();
                    activity.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (parts[0].equals("mojodi")) {
                // Unlike the "ok" case, the activity stays open so the user can try another
                // amount.
                ToastHelper.showSuccessToast((Context) (activity.getApplicationContext()), "\u0645\u0648\u062c\u0648\u062f\u06cc \u06a9\u0627\u0641\u06cc \u0628\u0631\u0627\u06cc \u0627\u06cc\u0646 \u0633\u0647\u0645 \u0646\u062f\u0627\u0631\u06cc\u062f");
                this.progress.cancel();
                groupform.lastError = "";
                this.timer.cancel();
            } else {
                // Any other non-empty first part ends the wait with a generic failure toast.
                this.progress.cancel();
                ToastHelper.showFailToast(activity.getApplicationContext(), "\u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u0646\u0645\u0627\u06cc\u06cc\u062f \u0628\u0627 \u0645\u0634\u06a9\u0644 \u0645\u0648\u0627\u062c\u0647 \u0634\u062f\u06cc\u062f \u0627\u06af\u0631 \u0627\u062f\u0627\u0645\u0647 \u062f\u0627\u0634\u062a \u0628\u0627 \u0645\u062f\u06cc\u0631\u06cc\u062a \u0627\u0632 \u0637\u0631\u06cc\u0642 \u0627\u0631\u0633\u0627\u0644 \u067e\u06cc\u0627\u0645 \u062a\u0645\u0627\u0633 \u0628\u06af\u06cc\u0631\u06cc\u062f");
                groupform.lastError = "";
                this.timer.cancel();
            }
        }

    }
}
