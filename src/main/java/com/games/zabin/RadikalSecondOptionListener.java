/*
 * Click handler for another r13radikal option: restyles cellCheck7, refreshes spareCounterB from
 * computeTotal, then updates the money text and rows.
 */
package com.games.zabin;

import android.view.View;

class RadikalSecondOptionListener implements View.OnClickListener {
	final r13radikal form;

	RadikalSecondOptionListener(r13radikal form) {
		this.form = form;
	}

	@Override
	public void onClick(View view) {
		form.cellCheck7.setButtonDrawable(R.drawable.cb_selector);
		form.spareCounterB = form.computeTotal();
		// For example, 1500 shows 1500 with rows visible; 500 shows the fixed 960 text with rows
		// visible; 0 hides the rows.
		if (form.spareCounterB > 960) {
			form.totalMoneyText.setText(" مبلغ هدیه فرم پایه "
					+ String.valueOf(form.spareCounterB) + " تومان ");
			form.setRowsVisible(1);
		} else {
			form.totalMoneyText
					.setText(" مبلغ هدیه فرم پایه  960  تومان ");
			if (form.spareCounterB > 0) {
				form.setRowsVisible(1);
			} else {
				form.setRowsVisible(0);
			}
		}
	}
}
