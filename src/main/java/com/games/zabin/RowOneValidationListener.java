package com.games.zabin;

import android.view.View;

/**Listeners for complete line choices. Validation of the row before saving **/
class RowOneValidationListener implements View.OnClickListener {
	final r13radikal activity;
	
	RowOneValidationListener(r13radikal activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Row one is cells 1 to 3; only a result of exactly 1 counts as valid, any other value is
		// rejected.
		int rowCheck = this.activity.rowMultiplier(this.activity.cellCheck1, this.activity.cellCheck2, this.activity.cellCheck3, 0);
		if(rowCheck == 1) {//validate the row's three cells
			this.activity.saveCurrentRows();
		} else {
   		    //warn the user if the row is not valid
   			ToastHelper.showFailToast(this.activity.getApplicationContext(), "ردیف چرخشی رادیکالی حتما تک نظر باید باشد");
   			// Unticking keeps the choice from staying selected after a failed check, so nothing is
   			// saved for this row.
   			this.activity.rowCheck1.setChecked(false);//un-tick the problematic complete line choice			
		}
	}

}
