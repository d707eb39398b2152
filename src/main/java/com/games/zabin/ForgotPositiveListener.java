/*
 * Confirms the password-recovery dialog: the number in forgotUserInput must be exactly 11
 * characters, otherwise a failure toast shows the expected format.
 */
package com.games.zabin;

import android.content.DialogInterface;

class ForgotPositiveListener implements DialogInterface.OnClickListener {

    final login activity;

    ForgotPositiveListener(login login) {
        this.activity = login;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (this.activity.forgotUserInput.getText().length() != 11) {
            ToastHelper.showFailToast(this.activity.getApplicationContext(), "شماره تلفن به صورت 0911222333 وارد شود ");
        } else {
            // An 11-character entry such as 09112223334 goes to startLogin as the first argument,
            // with a fixed second argument.
            this.activity.startLogin(this.activity.forgotUserInput.getText().toString(), "RECOVERY_SECRET_PLACEHOLDER");
        }

    }
}
