/*
 * Gives checkbox cellCheck34 the cb_selector drawable, recomputes the activity's shared total, and
 * refreshes the total label and row visibility from it. The clicked view v is not used.
 */
package com.games.zabin;

import android.view.View;

class RadioOptionEightListener implements View.OnClickListener {
	final r13radikal activity;
	
	RadioOptionEightListener(r13radikal activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.cellCheck34.setButtonDrawable(R.drawable.cb_selector);
		this.activity.spareCounterB = this.activity.computeTotal();
		// Only a total strictly above 960 is shown as it is, so 1200 displays 1200. A total of 960
		// or less displays a fixed 960.
		if(this.activity.spareCounterB > 960) {
			this.activity.totalMoneyText.setText(" مبلغ هدیه فرم پایه " +String.valueOf(this.activity.spareCounterB) +" تومان ");
			this.activity.setRowsVisible(1);
		} else {
			this.activity.totalMoneyText.setText(" مبلغ هدیه فرم پایه " +" 960 " +" تومان ");
			// A positive total passes 1 to setRowsVisible even while the display shows the
			// 960 floor.
			if(this.activity.spareCounterB > 0) {
				this.activity.setRowsVisible(1);
			} else {
				this.activity.setRowsVisible(0);
			}					
		}
	}
}
