/*
 * Dialog button handler that only cancels the dialog it is attached to; the groupform reference it
 * stores is never read here.
 */
package com.games.zabin;

import android.content.DialogInterface;

class CancelDialogListener2 implements DialogInterface.OnClickListener {
    final groupform activity;

    CancelDialogListener2(groupform activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
