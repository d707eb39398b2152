/*
 * Click handler for one option on an r13radikal form: restyles cellCheck6, recomputes
 * spareCounterB and updates the money text and row visibility.
 */
package com.games.zabin;

import android.view.View;

class RadikalFirstOptionListener implements View.OnClickListener {
	final r13radikal form;

	RadikalFirstOptionListener(r13radikal form) {
		this.form = form;
	}

	@Override
	public void onClick(View view) {
		form.cellCheck6.setButtonDrawable(R.drawable.cb_selector);
		form.spareCounterB = form.computeTotal();
		// Totals above 960 are shown as they are; otherwise a fixed 960 text appears, and rows are
		// hidden only when the total is 0.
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
