/*
 * Gives cellCheck31 the cb_selector drawable, stores computeTotal's result in spareCounterB, and
 * updates the label and row visibility from that total.
 */
package com.games.zabin;

import android.view.View;

class RadioOptionFiveListener implements View.OnClickListener {
	final r13radikal activity;
	
	RadioOptionFiveListener(r13radikal activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.cellCheck31.setButtonDrawable(R.drawable.cb_selector);
		this.activity.spareCounterB = this.activity.computeTotal();
		// The cut is strict: 961 is shown as 961, but 960 shows the fixed 960. Any total above 0
		// passes 1 to setRowsVisible.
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
