package com.games.zabin;

import android.view.View;

class RowThreeValidationListener implements View.OnClickListener {
	final r13radikal activity;
	
	RowThreeValidationListener(r13radikal activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Row three is cells 7 to 9; only exactly 1 lets the rows be saved.
		int rowCheck = this.activity.rowMultiplier(this.activity.cellCheck7, this.activity.cellCheck8, this.activity.cellCheck9, 0);
		if(rowCheck == 1) {//validate the row's three cells
			this.activity.saveCurrentRows();
		} else {
   		    //warn the user if the row is not valid
   			ToastHelper.showFailToast(this.activity.getApplicationContext(), "ردیف چرخشی رادیکالی حتما تک نظر باید باشد");
   			// Unticking undoes the click so the row is not treated as chosen.
   			this.activity.rowCheck3.setChecked(false);//un-tick the problematic complete line choice			
		}
	}
}
