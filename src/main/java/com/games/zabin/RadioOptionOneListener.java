/*
 * Gives cellCheck1 the cb_selector drawable, recomputes the activity's shared total, and updates
 * the total label and row visibility from it. The clicked view v is ignored.
 */
package com.games.zabin;

import android.view.View;

/** Score computation listeners **/
class RadioOptionOneListener implements View.OnClickListener {
	final r13radikal activity;
	
	RadioOptionOneListener(r13radikal activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.cellCheck1.setButtonDrawable(R.drawable.cb_selector);
		this.activity.spareCounterB = this.activity.computeTotal();
		// A total of 1200 shows 1200, and 400 shows 960. setRowsVisible gets 1 for any positive
		// total and 0 otherwise.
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
