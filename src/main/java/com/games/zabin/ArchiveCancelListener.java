/*
 * Dialog click handler tied to the archive screen; pressing its button runs no code of its own.
 */
package com.games.zabin;

import android.content.DialogInterface;

class ArchiveCancelListener implements DialogInterface.OnClickListener {
    final tArchive archive;
    ArchiveCancelListener(tArchive a) { this.archive = a; }
    @Override public void onClick(DialogInterface dialog, int which) {}
}
