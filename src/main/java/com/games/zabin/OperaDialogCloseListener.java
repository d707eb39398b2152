/*
 * Button handler that dismisses Opera's messageDialog and, when keepActivity is false, also
 * finishes the Opera activity.
 */
package com.games.zabin;

import android.view.View;

class OperaDialogCloseListener implements View.OnClickListener {	

	final Opera opera;
	
	private final boolean keepActivity;
	
	OperaDialogCloseListener(Opera opera, boolean keepActivity) {
		this.opera = opera;
		this.keepActivity = keepActivity;
	}
	
	@Override
	public void onClick(View arg0) {
		opera.messageDialog.dismiss();
		if (!keepActivity) {
			opera.finish();
		}
	}

}
