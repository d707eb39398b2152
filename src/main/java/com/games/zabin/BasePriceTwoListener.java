/*
 * Click handler that sets numberBox39's button drawable, recomputes the activity's total into
 * slotCount and shows it in moneyLabel, with 960 shown for any total of 960 or less.
 */
package com.games.zabin;

import android.view.View;

class BasePriceTwoListener implements View.OnClickListener {
	final r13khord activity;

	BasePriceTwoListener(r13khord activity) {
		this.activity = activity;
	}

	public void onClick(View arg0) {
		activity.numberBox39.setButtonDrawable(R.drawable.cb_selector);
		activity.slotCount = activity.computeTotal();
		// Example: 960 itself falls to the else branch and prints the fixed 960; 961 prints 961
		// and calls resetSelections.
		if (activity.slotCount > 960) {
			this.activity.moneyLabel.setText(" مبلغ هدیه فرم پایه " + String.valueOf(this.activity.slotCount) + " تومان ");
			if (this.activity.slotCount > 15000) {
				activity.setRowsVisible(1);
			} else {
				this.activity.resetSelections();
			}
		} else {
			this.activity.moneyLabel.setText(" مبلغ هدیه فرم پایه  960  تومان ");
			// Zero or a negative total leaves everything but the label alone.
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
