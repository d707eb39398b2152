/*
 * Handles a dialog button press for a BookOffline instance. onClick has an empty body, so the
 * press does nothing beyond the dialog's own behaviour.
 */
package com.games.zabin;

import android.content.DialogInterface;

class OfflineDialogClickListener implements android.content.DialogInterface.OnClickListener {

    final com.games.zabin.BookOffline host;

    OfflineDialogClickListener(com.games.zabin.BookOffline book_offline) {
        host = book_offline;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
    }
}
