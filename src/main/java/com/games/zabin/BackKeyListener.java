/*
 * Key listener for a PaymentWebActivity dialog that dismisses the dialog when the back key is
 * pressed.
 */
package com.games.zabin;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener {
	final PaymentWebActivity activity;

	BackKeyListener(PaymentWebActivity paymentWebActivity) {
		this.activity = paymentWebActivity;
	}

	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// Key code 4 is KeyEvent.KEYCODE_BACK. Returning false lets the dialog's own key handling
		// run as well.
		if (4 == keyCode) {
			dialog.dismiss();
		}
		return false;
	}
}
