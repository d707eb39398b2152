/*
 * Click handler that starts the login activity, with the Main activity it holds as the launching
 * context.
 */
package com.games.zabin;

import android.content.Intent;
import android.view.View;

class MainLoginListener implements View.OnClickListener {	

	final Main mainActivity;
	
	MainLoginListener(Main mainActivity) {
		this.mainActivity = mainActivity;
	}
	
	@Override
	public void onClick(View view) {
		Intent myIntent = new Intent(mainActivity, login.class);
		mainActivity.startActivity(myIntent);
	}

}
