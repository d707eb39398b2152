/*
 * Negative-button handler for the message delete confirmation; it does nothing, and the button's
 * default behaviour closes the dialog.
 */
package com.games.zabin;

import android.content.DialogInterface;

class CancelDeleteListener implements android.content.DialogInterface.OnClickListener {
   final message activity;

   CancelDeleteListener( message owner ) {
      super();
      this.activity = owner;
   }

   public void onClick( DialogInterface dialog, int which ) {}
}
