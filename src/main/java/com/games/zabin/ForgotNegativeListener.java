/*
 * Dialog button handler that only cancels the dialog it belongs to; the stored login activity is
 * not used.
 */
package com.games.zabin;

import android.content.DialogInterface;

class ForgotNegativeListener implements DialogInterface.OnClickListener {
    final login activity;

    ForgotNegativeListener(login login) {
        this.activity = login;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
