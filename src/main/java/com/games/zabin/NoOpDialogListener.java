/*
 * Dialog button listener whose onClick does nothing; it only holds the DownloadClickListener
 * passed to its constructor.
 */
package com.games.zabin;

import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener {
    final DownloadClickListener host;

    NoOpDialogListener(DownloadClickListener downClick) {
        this.host = downClick;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
