/*
 * Gives cellCheck30 the cb_selector drawable, then recomputes the activity's total and redraws the
 * total label and row visibility from it.
 */
package com.games.zabin;

import android.view.View;

class RadioOptionFourListener implements View.OnClickListener {
	final r13radikal activity;
	
	RadioOptionFourListener(r13radikal activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.cellCheck30.setButtonDrawable(R.drawable.cb_selector);
		this.activity.spareCounterB = this.activity.computeTotal();
		// For example, a total of 1500 shows 1500, and 300 shows 960. A total of 0 or less passes
		// 0 to setRowsVisible, and anything higher passes 1.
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
