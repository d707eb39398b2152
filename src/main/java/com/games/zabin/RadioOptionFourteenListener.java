/*
 * Gives cellCheck39 the cb_selector drawable, recomputes the shared total, and sets the total
 * label and row visibility according to that total.
 */
package com.games.zabin;

import android.view.View;

class RadioOptionFourteenListener implements View.OnClickListener {
	final r13radikal activity;
	
	RadioOptionFourteenListener(r13radikal activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.cellCheck39.setButtonDrawable(R.drawable.cb_selector);
		this.activity.spareCounterB = this.activity.computeTotal();
		// A total of 2000 is displayed as 2000, while 700 is displayed as 960. Only totals of 0 or
		// less pass 0 to setRowsVisible.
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
