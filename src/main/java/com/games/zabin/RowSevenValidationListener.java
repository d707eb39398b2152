package com.games.zabin;

import android.view.View;

class RowSevenValidationListener implements View.OnClickListener {
	final r13radikal activity;

	RowSevenValidationListener(r13radikal activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Row seven is cells 19 to 21; only exactly 1 allows saving.
		int rowCheck = this.activity.rowMultiplier(this.activity.cellCheck19, this.activity.cellCheck20, this.activity.cellCheck21, 0);
		if(rowCheck == 1) {//validate the row's three cells
			this.activity.saveCurrentRows();
		} else {
   		    //warn the user if the row is not valid
   			ToastHelper.showFailToast(this.activity.getApplicationContext(), "ردیف چرخشی رادیکالی حتما تک نظر باید باشد");
   			// Unticked so the invalid row is not left selected.
   			this.activity.rowCheck7.setChecked(false);//un-tick the problematic complete line choice			
		}
	}
}
