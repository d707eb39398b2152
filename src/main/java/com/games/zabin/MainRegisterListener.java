/*
 * Click handler that starts the Opera activity from Main, putting "register.aspx" on the intent
 * under the extra name address.
 */
package com.games.zabin;

import android.content.Intent;
import android.view.View;

class MainRegisterListener implements View.OnClickListener {	

	final Main mainActivity;
	
	MainRegisterListener(Main mainActivity) {
		this.mainActivity = mainActivity;
	}
	
	@Override
	public void onClick(View view) {
		Intent myIntent = new Intent(mainActivity, Opera.class);
		myIntent.putExtra("address", "register.aspx");
		mainActivity.startActivity(myIntent);
	}

}
