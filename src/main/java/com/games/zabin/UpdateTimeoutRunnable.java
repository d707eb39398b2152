/*
 * Handles one polling tick of a profile update: it counts ticks on the activity's shared counter
 * and ends the wait on timeout or once the static message field holds a reply.
 */
package com.games.zabin;

import android.app.ProgressDialog;
import android.widget.Toast;

import java.util.Timer;

class UpdateTimeoutRunnable implements Runnable {

    final UpdateTimerTask task;
    private final ProgressDialog progressDialog;
    private final Timer timer;
    private final String url;

    UpdateTimeoutRunnable(UpdateTimerTask updateTimerTask,final ProgressDialog progressDialog, final Timer timer, String url) {
        this.task = updateTimerTask;
        this.progressDialog = progressDialog;
        this.timer = timer;
        this.url = url;
    }

    @Override
    public void run() {

        task.activity.counter++;

        // After 30 ticks the wait gives up, resets the counter and closes the activity.
        if (task.activity.counter == 30)
        {
            progressDialog.cancel();
            timer.cancel();
            task.activity.counter = 0;
            task.activity.profileTask.cancel(true);
            Toast.makeText(task.activity.getApplicationContext(), "خطا در برقراری ارتباط", Toast.LENGTH_LONG).show();
            task.activity.finish();
        }
        if (!editprofile.message.equals(""))
        {
            progressDialog.cancel();
            task.activity.fillFields(editprofile.message);
            // Cleared so a later tick does not refill the fields.
            editprofile.message = "";
            timer.cancel();
        }
    }
}
