/*
 * Exit button handler that opens Opera's message dialog through showMessageDialog, passing four
 * texts and false.
 */
package com.games.zabin;

import android.view.View;

class OperaExitListener implements View.OnClickListener {

	final Opera opera;
	
	OperaExitListener(Opera opera) {
		this.opera = opera;
	}	
	
	@Override
	public void onClick(View arg0) {
		opera.showMessageDialog("خارج میشوید؟","تایید خروج","بله","خیر",false);
	}

}
