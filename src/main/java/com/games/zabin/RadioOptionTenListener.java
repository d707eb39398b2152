/*
 * Gives cellCheck36 the cb_selector drawable, recomputes the activity's total into spareCounterB,
 * and updates the total label and row visibility from it.
 */
package com.games.zabin;

import android.view.View;

class RadioOptionTenListener implements View.OnClickListener {
	final r13radikal activity;
	
	RadioOptionTenListener(r13radikal activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.cellCheck36.setButtonDrawable(R.drawable.cb_selector);
		this.activity.spareCounterB = this.activity.computeTotal();
		// For example, 1050 is shown as 1050 and 200 is shown as 960. A total of 0 or less passes
		// 0 to setRowsVisible, and any other total passes 1.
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
