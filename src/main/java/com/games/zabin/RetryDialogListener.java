/*
 * Dialog click handler that calls index1.reloadContent for any button, since which is not checked.
 */
package com.games.zabin;

import android.content.DialogInterface;

class RetryDialogListener implements DialogInterface.OnClickListener {
	RetryDialogListener(final index1 owner) {
	      this.owner = owner;
	   }

	   public void onClick(DialogInterface dialog, int which) {
	      this.owner.reloadContent();
	   }
	   
	   final index1 owner;
	}
