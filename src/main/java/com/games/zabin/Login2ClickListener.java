/*
 * Tap handler that only runs the login activity's connection check and does nothing with the
 * result.
 */
package com.games.zabin;

import android.view.View;

class Login2ClickListener implements View.OnClickListener {

    final login activity;

    Login2ClickListener(login login) {
        this.activity = login;
    }

    @Override
    public void onClick(View v) {
        this.activity.checkConnection();
    }
}
