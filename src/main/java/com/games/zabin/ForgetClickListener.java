/*
 * Opens the forgotten-password dialog on the login activity when tapped, but only if
 * checkConnection reports a connection.
 */
package com.games.zabin;

import android.view.View;

class ForgetClickListener implements View.OnClickListener {

    final login activity;

    ForgetClickListener(login login) {
        this.activity = login;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.checkConnection()) {
            this.activity.showForgotPasswordDialog();
        }

    }
}
