package com.games.zabin;

import android.view.View;

class DonationClickListener implements View.OnClickListener {

	final r16khord form;

	DonationClickListener(r16khord form) {
		this.form = form;
	}

	@Override
	public void onClick(View v) {
		form.cell4
				.setButtonDrawable(R.drawable.cb_selector);

		form.donationAmount = form.computeTotalWays();

		// Totals above 960 show the computed amount; 960 or less shows the fixed 960 base.
		if (form.donationAmount > 960) {
			form.moneyLabel.setText(" مبلغ هدیه فرم پایه "
					+ String.valueOf(form.donationAmount)
					+ " تومان ");

			if (form.donationAmount > form.priceLimit) {
				form.showConfirmationDialog(1);
			} else {
				form.resetSelections();
			}
		} else {
			form.moneyLabel
					.setText(" مبلغ هدیه فرم پایه  960  تومان ");
			// A zero total only updates the label and skips the limit check.
			if (form.donationAmount > 0) {
				if (form.donationAmount > form.priceLimit) {
					form.showConfirmationDialog(1);
				} else {
					form.resetSelections();
				}
			}
		}
	}
}
