package com.games.zabin;

import android.view.View;

class RowFiveValidationListener implements View.OnClickListener {
	final r13radikal activity;
	
	RowFiveValidationListener(r13radikal activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Row five is cells 13 to 15; only a result of 1 passes.
		int rowCheck = this.activity.rowMultiplier(this.activity.cellCheck13, this.activity.cellCheck14, this.activity.cellCheck15, 0);
		if(rowCheck == 1) {//validate the row's three cells
			this.activity.saveCurrentRows();
		} else {
   		    //warn the user if the row is not valid
   			ToastHelper.showFailToast(this.activity.getApplicationContext(), "ردیف چرخشی رادیکالی حتما تک نظر باید باشد");
   			// Unticked so the invalid row is not left selected.
   			this.activity.rowCheck5.setChecked(false);//un-tick the problematic complete line choice			
		}
	}
}
