/*
 * Positive-button listener for a r15mradikal form; any other button does nothing.
 */
package com.games.zabin;

import android.content.DialogInterface;

class ConfirmItemDialogListener implements DialogInterface.OnClickListener {
    final r15mradikal form;

    ConfirmItemDialogListener(final r15mradikal form) {
        this.form = form;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch(which) {
            case DialogInterface.BUTTON_POSITIVE:
                // Acts only while itemIndex is below the combinations count, and the index passed
                // to addItem is always 0.
                if (form.itemIndex < form.combinations.size()) {
                    form.addItem(0);
                }
                break;
        }
    }
}
