/*
 * Reacts only to the positive dialog button (which is -1 in Android) and calls loadHistoryEntry(0)
 * as long as historyPosition has not yet reached the end of historyList; every other button is
 * ignored.
 */
package com.games.zabin;

import android.content.DialogInterface;

final class FirstDialogOkListener implements DialogInterface.OnClickListener {
    final r13radikal owner;

    FirstDialogOkListener(r13radikal owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case -1:
                if (owner.historyPosition < owner.historyList.size()) {
                    owner.loadHistoryEntry(0);
                }
                break;
            default:
                break;
        }
    }
}
