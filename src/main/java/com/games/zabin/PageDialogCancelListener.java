/*
 * Cancels the page dialog and clears the reader's restored flag, so the next touch on the content
 * can open the dialog again.
 */
package com.games.zabin;

import android.content.DialogInterface;

class PageDialogCancelListener implements DialogInterface.OnClickListener
{
    final matn reader;

    PageDialogCancelListener(final matn reader) {
        this.reader = reader;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
        dialogInterface.cancel();
        this.reader.restored = false;
    }
}
