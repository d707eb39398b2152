/*
 * A timer task that passes each tick to the UI thread by posting a new LoginResultChecker. Timer
 * runs its tasks on a thread of its own, and the checker shows toasts and closes a dialog.
 */
package com.games.zabin;

import android.app.ProgressDialog;

import java.util.Timer;
import java.util.TimerTask;

class LoginWaitTask extends TimerTask
{
    private final ProgressDialog progressDialog;
    final login loginActivity;
    private final Timer pollTimer;
    private final String userName;
    private final String password;

    LoginWaitTask(final login loginActivity, final ProgressDialog progressDialog, final Timer pollTimer, final String userName, final String password) {
        super();
        this.loginActivity = loginActivity;
        this.progressDialog = progressDialog;
        this.pollTimer = pollTimer;
        this.userName = userName;
        this.password = password;
    }

    @Override
    public void run() {
        // A new checker is built on every tick and holds no count itself; the poll count lives in
        // the login activity's retryCount.
        this.loginActivity.runOnUiThread(new LoginResultChecker(this, this.progressDialog, this.pollTimer, this.userName, this.password));
    }
}
