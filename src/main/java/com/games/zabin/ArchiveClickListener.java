/*
 * On a click, asks the Archive screen to confirm form deletion, but only while its checkConnection
 * call returns true.
 */
package com.games.zabin;

import android.view.View;

class ArchiveClickListener implements View.OnClickListener {
    final Archive archive;

    ArchiveClickListener(Archive archive) {
        this.archive = archive;
    }

    @Override
    public void onClick(View view) {
        if(this.archive.checkConnection()) {
            this.archive.confirmDeleteForm();
        }
    }
}
