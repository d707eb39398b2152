/*
 * Gives cellCheck29 the cb_selector drawable, then recomputes spareCounterB and updates the total
 * label and row visibility from the result.
 */
package com.games.zabin;

import android.view.View;

class RadioOptionThreeListener implements View.OnClickListener {
	final r13radikal activity;
	
	RadioOptionThreeListener(r13radikal activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.cellCheck29.setButtonDrawable(R.drawable.cb_selector);
		this.activity.spareCounterB = this.activity.computeTotal();
		// A total of 1700 shows 1700, and 800 shows 960. setRowsVisible gets 1 for any total above
		// 0 and 0 otherwise.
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
