/*
 * Dialog button handler for a BookContainer dialog that only cancels the dialog, so any cancel
 * listener runs as well as the dismissal.
 */
package com.games.zabin;

import android.content.DialogInterface;

class CancelDialogListener3 implements DialogInterface.OnClickListener {
   final BookContainer owner;

   CancelDialogListener3( BookContainer container ) {
      super();
      this.owner = container;
   }

   public void onClick( DialogInterface dialog, int which ) {
      dialog.cancel();
   }
}
