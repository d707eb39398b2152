/*
 * Gives cellCheck32 the cb_selector drawable, recomputes the shared total on the activity, and
 * updates the label and row visibility from that value.
 */
package com.games.zabin;

import android.view.View;

class RadioOptionSixListener implements View.OnClickListener {
	final r13radikal activity;

	RadioOptionSixListener(r13radikal activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.cellCheck32.setButtonDrawable(R.drawable.cb_selector);
		this.activity.spareCounterB = this.activity.computeTotal();
		// A total of 1300 shows 1300, and 960 shows 960. setRowsVisible gets 0 only when
		// computeTotal returns 0 or less.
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
