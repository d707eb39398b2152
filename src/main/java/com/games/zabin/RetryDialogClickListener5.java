/*
 * Handles a dialog choice. When the positive button is pressed and the form's historyIndex is
 * below rowHistory.size(), it calls appendHistory(0); otherwise nothing happens.
 */
package com.games.zabin;

import android.content.DialogInterface;

class RetryDialogClickListener5 implements DialogInterface.OnClickListener {
    final r16pradikal form;

    RetryDialogClickListener5(r16pradikal form) {
        this.form = form;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                if (form.historyIndex < form.rowHistory.size()) {
                    form.appendHistory(0);
                }
            default:
                break;
        }
    }
}
