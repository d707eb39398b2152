/*
 * Dialog key listener that dismisses the dialog when Back is pressed.
 */
package com.games.zabin;

import android.content.DialogInterface;
import android.view.KeyEvent;

class OperaKeyListener implements DialogInterface.OnKeyListener {	

	final Opera opera;
		
	OperaKeyListener(Opera opera) {
		this.opera = opera;
	}
	
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			dialog.dismiss();
		}
		// Returning false leaves the key event unconsumed, so the dialog's own handling still
		// runs.
		return false;
	}

}
