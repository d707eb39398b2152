package com.games.zabin;

import android.view.View;

class RowSixValidationListener implements View.OnClickListener {
	final r13radikal activity;
	
	RowSixValidationListener(r13radikal activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Row six is cells 16 to 18; a result other than 1 rejects it.
		int rowCheck = this.activity.rowMultiplier(this.activity.cellCheck16, this.activity.cellCheck17, this.activity.cellCheck18, 0);
		if(rowCheck == 1) {//validate the row's three cells
			this.activity.saveCurrentRows();
		} else {
   		    //warn the user if the row is not valid
   			ToastHelper.showFailToast(this.activity.getApplicationContext(), "ردیف چرخشی رادیکالی حتما تک نظر باید باشد");
   			// Unticked so a rejected row stays unselected.
   			this.activity.rowCheck6.setChecked(false);//un-tick the problematic complete line choice			
		}
	}
}
