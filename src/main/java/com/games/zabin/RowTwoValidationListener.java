package com.games.zabin;

import android.view.View;

class RowTwoValidationListener implements View.OnClickListener {
	final r13radikal activity;
	
	RowTwoValidationListener(r13radikal activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Row two is cells 4 to 6; a result other than 1 rejects the row.
		int rowCheck = this.activity.rowMultiplier(this.activity.cellCheck4, this.activity.cellCheck5, this.activity.cellCheck6, 0);
		if(rowCheck == 1) {//validate the row's three cells
			this.activity.saveCurrentRows();
		} else {
   		    //warn the user if the row is not valid
   			ToastHelper.showFailToast(this.activity.getApplicationContext(), "ردیف چرخشی رادیکالی حتما تک نظر باید باشد");
   			// The choice is unticked so a rejected row is never left selected.
   			this.activity.rowCheck2.setChecked(false);//un-tick the problematic complete line choice			
		}
	}
}
