/*
 * Dialog click handler that holds an Archive reference but does nothing on any click.
 */
package com.games.zabin;

import android.content.DialogInterface;

class NoOpDialogClickListener2 implements DialogInterface.OnClickListener {
   final Archive archive;

   NoOpDialogClickListener2(final Archive archive) {
      super();
      this.archive = archive;
   }

   /**
    * Both the dialog and the which index are ignored.
    */
   @Override
   public void onClick(DialogInterface dialog, int which) {
   }
}
