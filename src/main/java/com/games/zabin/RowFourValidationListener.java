package com.games.zabin;

import android.view.View;

class RowFourValidationListener implements View.OnClickListener {
	final r13radikal activity;
	
	RowFourValidationListener(r13radikal activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Row four is cells 10 to 12; any result except 1 is rejected.
		int rowCheck = this.activity.rowMultiplier(this.activity.cellCheck10, this.activity.cellCheck11, this.activity.cellCheck12, 0);
		if(rowCheck == 1) {//validate the row's three cells
			this.activity.saveCurrentRows();
		} else {
   		    //warn the user if the row is not valid
   			ToastHelper.showFailToast(this.activity.getApplicationContext(), "ردیف چرخشی رادیکالی حتما تک نظر باید باشد");
   			// Unticked so a rejected row stays unselected.
   			this.activity.rowCheck4.setChecked(false);//un-tick the problematic complete line choice			
		}
	}
}
