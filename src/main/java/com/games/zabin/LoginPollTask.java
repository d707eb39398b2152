/*
 * Runs once per timer tick while a login request is pending, reading the answer held in the static
 * login.serverResponse. Each run bumps the attempts counter on the login activity reached through
 * with.with. The response is split on '<' and its first field decides the outcome. A first field
 * of ok stores the account fields, seeds default font settings, stops the timer and moves to
 * Indexs; any other first field stops the timer and shows the retry message. serverResponse is
 * reset in both outcomes so a later attempt does not read this answer again.
 */
package com.games.zabin;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.util.Timer;
import android.content.Context;

class LoginPollTask implements Runnable {

    private final ProgressDialog progressDialog;
    private final Timer timer;
    private final String params;
    final LoginTimerTask with;

    LoginPollTask(LoginTimerTask timerTask, ProgressDialog progressDialog, Timer timer, String str) {
        this.with = timerTask;
        this.progressDialog = progressDialog;
        this.timer = timer;
        this.params = str;
    }

    @Override
    public void run() {
        this.with.with.attempts = this.with.with.attempts + 1;


        // login_cb is hidden on every tick and shown again only when the server refuses the login.
        TextView textView = (TextView) this.with.with.findViewById(R.id.login_cb);
        textView.setVisibility(View.INVISIBLE);

        // Give up after 25 polls without an answer
        if (this.with.with.attempts == 25) {
            this.progressDialog.cancel();
            this.timer.cancel();
            new LoginRequestTask(ApiEndpoints.baseUrl + "login.aspx", this.params, "").cancel(true);
            ToastHelper.showSuccessToast(this.with.with.getApplicationContext(), "خطا در برقراری ارتباط");


        }


        // A reply such as ok<A<B<C<D splits into ok, A, B, C and D; the saves below need at least
        // five fields.
        String[] strArr = login.serverResponse.split("<");

        if (strArr[0] == null || strArr[0] == "") {


            return;
        }

        if (strArr[0].equals("ok")) {
            this.progressDialog.cancel();
            File file = new File(G.dataDir);
            if (!file.exists()) {
                file.mkdirs();
            }


            try {
                login.savedValues.clear();
                // Fields are saved out of order, each Base64-encoded: for ok<A<B<C<D the list
                // becomes B, A, C, D and then the device's androidId.
                login.savedValues.add(login.base64Encode(strArr[2]));
                login.savedValues.add(login.base64Encode(strArr[1]));
                login.savedValues.add(login.base64Encode(strArr[3]));
                login.savedValues.add(login.base64Encode(strArr[4]));
                login.savedValues.add(login.base64Encode(this.with.with.androidId));
                this.with.with.saveData();
            } catch (Exception e) {
                e.printStackTrace();
            }
            SharedPreferences preferences = this.with.with.getApplicationContext().getSharedPreferences("FontColor", Context.MODE_PRIVATE);
            // Defaults are written only when no Arabic font is stored yet, so earlier font and
            // colour choices survive a new login.
            if (preferences.getString("fontarabic", null) == null) {
                SharedPreferences.Editor edit = preferences.edit();
                edit.putString("fontarabic", "Neirizi.ttf");
                edit.putString("fontfarsi", "homa.ttf");
                edit.putString("fontcolor", "#000000");
                edit.putString("fonterabcolor", "#FF0000");
                edit.putString("fontbgcolor", "#FFFFCC");
                edit.putString("bierab", "0");
                edit.putString("fontbgcolorasli", "#D5FFD5");
                edit.putString("fontbgcoloryekdar", "#f0f0bb");
                edit.putString("fontsize", "18");
                edit.putString("fontsizeasli", "24");
                edit.putString("spacevertical", "180%");
                edit.commit();
            }

            Intent intent = new Intent(this.with.with, Indexs.class);

            login.serverResponse = "";
            this.timer.cancel();
            // The timer is cancelled before finishLogin, so no further tick runs once the activity
            // is closing.
            this.with.with.finishLogin();

            this.with.with.startActivity(intent);

        } else {
            // Any first field other than ok counts as a refusal.
            this.progressDialog.cancel();
            textView.setText(ArabicTextShaper.shape(textView.getText().toString()));
            textView.setVisibility(View.VISIBLE);

            ToastHelper.showSuccessToast(this.with.with.getApplicationContext(), "شما نمیتوانید وارد شوید مجددا تلاش کنید");

            login.serverResponse = "";
            this.timer.cancel();

        }

    }
}
