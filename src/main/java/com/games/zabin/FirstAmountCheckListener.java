/*
 * Click handler that gives seat39 the cb_selector drawable and stores calculateTotal in scoreB. It
 * then shows that total in moneyText.
 */
package com.games.zabin;

import android.view.View;

class FirstAmountCheckListener implements View.OnClickListener {
	final r13group activity;

	FirstAmountCheckListener(r13group groupPageForm) {
		this.activity = groupPageForm;
	}

	public void onClick(View v) {
		activity.seat39.setButtonDrawable(R.drawable.cb_selector);
		activity.scoreB = activity.calculateTotal();
		// Totals of 960 or less show the fixed 960 text. For example, 700 shows 960 and 1500 shows
		// 1500, while scoreB keeps the real value.
		if (activity.scoreB > 960)
			activity.moneyText.setText(" مبلغ هدیه "
					+ String.valueOf(activity.scoreB) + " تومان ");

		else
			activity.moneyText.setText(" مبلغ هدیه  960  تومان ");

	}

}
