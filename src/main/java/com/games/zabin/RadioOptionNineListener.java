/*
 * Gives cellCheck35 the cb_selector drawable, then recomputes spareCounterB with computeTotal and
 * refreshes the label and row visibility from the new value.
 */
package com.games.zabin;

import android.view.View;

class RadioOptionNineListener implements View.OnClickListener {
	final r13radikal activity;

	RadioOptionNineListener(r13radikal activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.cellCheck35.setButtonDrawable(R.drawable.cb_selector);
		this.activity.spareCounterB = this.activity.computeTotal();
		// Totals above 960 appear unchanged, for example 1100. Totals from 1 to 960 show 960 and
		// pass 1 to setRowsVisible. Totals of 0 or less show 960 and pass 0.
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
