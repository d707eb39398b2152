/*
 * Gives cellCheck2 the cb_selector drawable, recomputes the activity's shared total, and updates
 * the total label and row visibility from the new value. The clicked view v is not read.
 */
package com.games.zabin;

import android.view.View;

/** Score computation listeners **/
class RadioOptionTwelveListener implements View.OnClickListener {
	final r13radikal activity;
	
	RadioOptionTwelveListener(r13radikal activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.cellCheck2.setButtonDrawable(R.drawable.cb_selector);
		this.activity.spareCounterB = this.activity.computeTotal();
		// The threshold is strict: 961 is shown as 961, while 960 or any lower total shows the
		// fixed 960.
		if(this.activity.spareCounterB > 960) {
			this.activity.totalMoneyText.setText(" مبلغ هدیه فرم پایه " +String.valueOf(this.activity.spareCounterB) +" تومان ");
			this.activity.setRowsVisible(1);
		} else {
			this.activity.totalMoneyText.setText(" مبلغ هدیه فرم پایه " +" 960 " +" تومان ");
			// Zero is the only total that passes 0 to setRowsVisible.
			if(this.activity.spareCounterB > 0) {
				this.activity.setRowsVisible(1);
			} else {
				this.activity.setRowsVisible(0);
			}				
		}
	}
}
