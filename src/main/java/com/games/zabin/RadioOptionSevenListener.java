/*
 * Gives cellCheck33 the cb_selector drawable, stores the recomputed total in spareCounterB, and
 * refreshes the total label and row visibility.
 */
package com.games.zabin;

import android.view.View;

class RadioOptionSevenListener implements View.OnClickListener {
	final r13radikal activity;
	
	RadioOptionSevenListener(r13radikal activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.cellCheck33.setButtonDrawable(R.drawable.cb_selector);
		this.activity.spareCounterB = this.activity.computeTotal();
		// Above 960 the real total is displayed, so 980 shows 980. At or below 960 the label shows
		// 960, and only a total of 0 or less passes 0 to setRowsVisible.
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
