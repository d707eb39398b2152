/*
 * Click handler that sets numberBox4's button drawable, recomputes the activity's total into
 * slotCount and shows it in moneyLabel, showing 960 whenever the total is 960 or less.
 */
package com.games.zabin;

import android.view.View;

class BasePriceThreeListener implements View.OnClickListener {
	final r13khord activity;

	BasePriceThreeListener(r13khord activity) {
		this.activity = activity;
	}

	public void onClick(View arg0) {
		activity.numberBox4.setButtonDrawable(R.drawable.cb_selector);
		activity.slotCount = activity.computeTotal();
		// Example: 5000 is printed and calls resetSelections; 16000 is printed and calls
		// setRowsVisible(1).
		if (activity.slotCount > 960) {
			this.activity.moneyLabel.setText(" مبلغ هدیه فرم پایه " + String.valueOf(this.activity.slotCount) + " تومان ");
			if (this.activity.slotCount > 15000) {
				activity.setRowsVisible(1);
			} else {
				this.activity.resetSelections();
			}
		} else {
			this.activity.moneyLabel.setText(" مبلغ هدیه فرم پایه  960  تومان ");
			// With a total of zero or less, only the label changes.
			if (this.activity.slotCount > 0) {
				if (this.activity.slotCount > 15000) {
					activity.setRowsVisible(1);
				} else {
					this.activity.resetSelections();
				}
			}
		}
	}
}
