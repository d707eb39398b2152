/*
 * Runs on the UI thread once per timer tick and checks the shared login.serverResponse that a
 * background request fills in. Each poll adds one to the login activity's retryCount. The reply is
 * split on '<': the first part is a status word, and for "oks" the second part is a phone number
 * shown in a toast. When a known status arrives, the checker closes the progress dialog, clears
 * the shared reply and cancels the timer, and polling stops.
 */
package com.games.zabin;

import android.app.ProgressDialog;
import android.content.Context;

import java.util.Timer;

class LoginResultChecker implements Runnable
{
    final LoginWaitTask task;
    private final ProgressDialog progressDialog;
    private final Timer pollTimer;
    private final String userName;
    private final String password;

    LoginResultChecker(final LoginWaitTask task, final ProgressDialog progressDialog, final Timer pollTimer, final String userName, final String password) {
        this.task = task;
        this.progressDialog = progressDialog;
        this.pollTimer = pollTimer;
        this.userName = userName;
        this.password = password;
    }

    @Override
    public void run() {
        final login task = this.task.loginActivity;
        ++task.retryCount;
        // Gives up after 25 polls.
        if (this.task.loginActivity.retryCount == 25) {
            this.progressDialog.cancel();
            this.pollTimer.cancel();
            new TellEnamadPostTask(ApiEndpoints.forgetPasswordUrl, this.userName,this.password).cancel(true);
            ToastHelper.showFailToast(this.task.loginActivity.getApplicationContext(), ArabicTextShaper.shape("خطا در برقراری ارتباط"));
        }
        // An empty reply splits to a single empty element. It matches none of the status words, so
        // the poll does nothing and waits for the next tick.
        final String[] split = login.serverResponse.split("<");
        if (split[0] != null && split[0] != "") {
            if (split[0].equals("oks")) {
                this.progressDialog.cancel();
                // Expects a reply of the form status<number, so that "oks<12345" yields the status
                // "oks" and the number "12345". With no '<' in the reply, the array has one
                // element.
                if (split[1] != "") {
                    ToastHelper.showSuccessToast((Context) this.task.loginActivity.getApplicationContext(), ArabicTextShaper.shape(" مشخصات برای شما به این شماره " + split[1] + "فرستاده میشود از طریق پیامک "));
                    split[1] = "";
                    // Clearing the shared reply keeps a poll that runs before the timer stops from
                    // acting on the same reply twice.
                    login.serverResponse = "";
                    this.pollTimer.cancel();
                }
            }
            else if (split[0].equals("notokozv")) {
                this.progressDialog.cancel();
                ToastHelper.showFailToast(this.task.loginActivity.getApplicationContext(), "شما با این شماره همراه عضو این برنامه و سایت نیستید ");
                login.serverResponse = "";
                this.pollTimer.cancel();
            }
            else if (split[0].equals("notok")) {
                this.progressDialog.cancel();
                ToastHelper.showFailToast(this.task.loginActivity.getApplicationContext(), "مشکلی پیش آمده بعدا امتحان کنید");
                login.serverResponse = "";
                this.pollTimer.cancel();
            }
        }
    }
}
