/*
 * Handles clicks on form.cell10 in four steps. It restyles the box and recomputes form.total. It
 * shows the amount in moneyLabel, with 960 as the lowest amount shown. It then opens the winner
 * list if the total exceeds form.priceLimit, or resets the selections if not.
 */
package com.games.zabin;

import android.view.View;

class DonationClickListener2 implements View.OnClickListener {

	final r16khord form;

	DonationClickListener2(r16khord form) {
		this.form = form;
	}

	@Override
	public void onClick(View v) {
		form.cell10
				.setButtonDrawable(R.drawable.cb_selector);

		form.total = form.computeTotalWays();

		if (form.total > 960) {
			form.moneyLabel.setText(" مبلغ هدیه فرم پایه "
					+ String.valueOf(form.total)
					+ " تومان ");

			if (form.total > form.priceLimit) {
				form.gotoSelectWinnerList(1);
			} else {
				form.resetSelections();
			}
		} else {
			form.moneyLabel
					.setText(" مبلغ هدیه فرم پایه  960  تومان ");
			// A total of 0 or below only sets the label, so nothing is opened or reset; a total of
			// 500 shows 960 and is then compared with priceLimit.
			if (form.total > 0) {
				if (form.total > form.priceLimit) {
					form.gotoSelectWinnerList(1);
				} else {
					form.resetSelections();
				}
			}
		}
	}
}
