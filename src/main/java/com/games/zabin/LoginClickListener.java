/*
 * Checks the username and password fields on a tap and, once checkConnection passes and both are
 * non-empty, hands them to requestLogin.
 */
package com.games.zabin;

import android.view.View;

class LoginClickListener implements View.OnClickListener {

    final login activity;

    LoginClickListener(login login) {
        this.activity = login;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.checkConnection()) {
            if (login.isEmpty(this.activity.userNameField.getText().toString()) || login.isEmpty(this.activity.passwordField.getText().toString())) {
                // When both fields are empty the username message wins, so each tap shows only one
                // toast.
                if (login.isEmpty(this.activity.userNameField.getText().toString())) {
                    ToastHelper.showFailToast(this.activity.getApplicationContext(), " کاربری خالی است ");
                    return;
                }
                ToastHelper.showFailToast(this.activity.getApplicationContext(), " کلمه عبور  خالی است ");
                return;
            }
            // The trailing 0 and 1 are passed to requestLogin as they are.
            this.activity.requestLogin(this.activity.userNameField.getText().toString(), this.activity.passwordField.getText().toString(), 0, 1);
        }

    }
}
