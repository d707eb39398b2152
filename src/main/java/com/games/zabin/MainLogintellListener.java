/*
 * Click handler that starts the logintell activity from the Main activity it holds, with no extras
 * on the intent.
 */
package com.games.zabin;

import android.content.Intent;
import android.view.View;

class MainLogintellListener implements View.OnClickListener {	

	final Main mainActivity;
	
	MainLogintellListener(Main mainActivity) {
		this.mainActivity = mainActivity;
	}
	
	@Override
	public void onClick(View view) {
		Intent myIntent = new Intent(mainActivity, logintell.class);
		mainActivity.startActivity(myIntent);
	}

}
