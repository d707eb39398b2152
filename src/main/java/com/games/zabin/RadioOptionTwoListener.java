/*
 * Gives cellCheck28 the cb_selector drawable, recomputes spareCounterB with computeTotal, and
 * refreshes the label and row visibility from that total.
 */
package com.games.zabin;

import android.view.View;

class RadioOptionTwoListener implements View.OnClickListener {
	final r13radikal activity;
	
	RadioOptionTwoListener(r13radikal activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.cellCheck28.setButtonDrawable(R.drawable.cb_selector);
		this.activity.spareCounterB = this.activity.computeTotal();
		// A total of 1250 shows 1250, and 600 shows 960. Only a total of 0 or less passes 0 to
		// setRowsVisible.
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
