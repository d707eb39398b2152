/*
 * Stops a pending profile update when its progress dialog is cancelled, by halting the polling
 * timer, closing the dialog and cancelling the activity's profile task.
 */
package com.games.zabin;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import java.util.Timer;

class UpdateCancelListener implements DialogInterface.OnCancelListener {

    final editprofile activity;
    private final Timer timer;
    private final ProgressDialog progressDialog;
    private final String url;

    UpdateCancelListener(editprofile activity, Timer timer, ProgressDialog progressDialog, String url) {
        this.activity = activity;
        this.timer = timer;
        this.progressDialog = progressDialog;
        this.url = url;
    }

    @Override
    public void onCancel(final DialogInterface di) {
        timer.cancel();
        progressDialog.cancel();
        // Passing true lets the task's running thread be interrupted rather than left to finish.
        activity.profileTask.cancel(true);
    }
}
