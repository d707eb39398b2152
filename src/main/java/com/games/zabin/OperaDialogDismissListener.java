/*
 * Button handler that only dismisses Opera's messageDialog and leaves the activity running.
 */
package com.games.zabin;

import android.view.View;

class OperaDialogDismissListener implements View.OnClickListener {	

	final Opera opera;
		
	OperaDialogDismissListener(Opera opera) {
		this.opera = opera;
	}
	
	@Override
	public void onClick(View arg0) {
		opera.messageDialog.dismiss();
	}

}
