/*
 * Gives cellCheck37 the cb_selector drawable, recomputes the total into the activity's
 * spareCounterB, and updates the total label and row visibility from it.
 */
package com.games.zabin;

import android.view.View;

class RadioOptionElevenListener implements View.OnClickListener {
	final r13radikal activity;
	
	RadioOptionElevenListener(r13radikal activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.cellCheck37.setButtonDrawable(R.drawable.cb_selector);
		this.activity.spareCounterB = this.activity.computeTotal();
		// A total of 1200 is shown as 1200, while 500 or 960 shows 960. Only a total of 0 or less
		// passes 0 to setRowsVisible.
		if(this.activity.spareCounterB > 960) {
			this.activity.totalMoneyText.setText(" مبلغ هدیه فرم پایه " +String.valueOf(this.activity.spareCounterB) +" تومان ");
			this.activity.setRowsVisible(1);
		} else {
			this.activity.totalMoneyText.setText(" مبلغ هدیه فرم پایه " +" 960 " +" تومان ");
			if(this.activity.spareCounterB > 0) {
				this.activity.setRowsVisible(1);
			} else {
				this.activity.setRowsVisible(0);
			}					
		}
	}
}
