/*
 * Click handler that sets numberBox3's button drawable, stores the activity's recomputed total in
 * slotCount and writes it into moneyLabel, printing 960 for any total of 960 or less.
 */
package com.games.zabin;

import android.view.View;

class BasePriceOneListener implements View.OnClickListener {
	final r13khord activity;

	BasePriceOneListener(r13khord activity) {
		this.activity = activity;
	}

	public void onClick(View arg0) {
		activity.numberBox3.setButtonDrawable(R.drawable.cb_selector);
		activity.slotCount = activity.computeTotal();
		// Example: a total of 1200 is printed as is and, being at most 15000, calls
		// resetSelections; a total of 20000 calls setRowsVisible(1) instead.
		if (activity.slotCount > 960) {
			this.activity.moneyLabel.setText(" مبلغ هدیه فرم پایه " + String.valueOf(this.activity.slotCount) + " تومان ");
			if (this.activity.slotCount > 15000) {
				activity.setRowsVisible(1);
			} else {
				this.activity.resetSelections();
			}
		} else {
			this.activity.moneyLabel.setText(" مبلغ هدیه فرم پایه  960  تومان ");
			// A total of zero or less only sets the label.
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
