/*
 * Dialog button listener that forwards any button press to the Indexs activity's noop method and
 * ignores which button was pressed.
 */
package com.games.zabin;

import android.content.DialogInterface;

final class AlertOkListener implements android.content.DialogInterface.OnClickListener {
    final Indexs activity;

    AlertOkListener(Indexs indexs) {
        this.activity = indexs;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.activity.noop();
    }
}
