/*
 * Only the positive button (-1 in Android) is handled: it calls loadHistoryEntry(0) if
 * historyPosition is still below the size of historyList; any other button does nothing.
 */
package com.games.zabin;

import android.content.DialogInterface;

final class SecondDialogOkListener implements DialogInterface.OnClickListener {
    final r13radikal owner;

    SecondDialogOkListener(r13radikal owner) {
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
