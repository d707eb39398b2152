/*
 * Handles the buttons of a confirmation dialog for the r16khord activity. The negative button
 * clears the selections. The positive button starts sending entries from index 0, choosing the
 * variant list by selectedCount.
 */
package com.games.zabin;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener {
    final r16khord activity;

    ConfirmDialogListener(r16khord activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            // -2 is DialogInterface.BUTTON_NEGATIVE and -1 is BUTTON_POSITIVE; any other button,
            // such as neutral (-3), falls through and does nothing.
            case -2:
                this.activity.resetSelections();
                return;
            case -1:
                // selectedCount 1, 2 and 3 pick the left, right and center variants; any other
                // count sends nothing.
                if(activity.selectedCount==1)
                {
                    this.activity.sendNextEntry(0, activity.leftVariants, "0");
                }
                else if(activity.selectedCount==2)
                {
                    this.activity.sendNextEntry(0, activity.rightVariants, "0");
                }
                else if(activity.selectedCount==3)
                {
                    this.activity.sendNextEntry(0, activity.centerVariants, "0");
                }
                return;
            default:
        }
    }
}
