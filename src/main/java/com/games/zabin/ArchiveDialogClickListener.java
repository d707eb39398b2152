/*
 * Dialog button handler that, whichever button is pressed, asks the shared Archive to start its
 * fetch task with its own codeShakhs and noe.
 */
package com.games.zabin;

import android.content.DialogInterface;

class ArchiveDialogClickListener implements DialogInterface.OnClickListener  {
    final Archive archive;

    ArchiveDialogClickListener(Archive archive) {
		this.archive = archive;
	}

    @Override
    public void onClick(DialogInterface dialog, int id) {
    		archive.startFetchTask(archive.codeShakhs, archive.noe, "#Yaalii#30011e");   		
   }
}
