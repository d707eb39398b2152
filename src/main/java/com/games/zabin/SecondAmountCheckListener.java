/*
 * Click handler that gives seat3 the cb_selector drawable and recomputes the total into scoreB. It
 * then shows that total in moneyText.
 */
package com.games.zabin;

import android.view.View;

class SecondAmountCheckListener implements View.OnClickListener {
	final r13group activity;

	SecondAmountCheckListener(r13group groupPageForm) {
		this.activity = groupPageForm;
	}

	public void onClick(View v) {
		activity.seat3.setButtonDrawable(R.drawable.cb_selector);
		activity.scoreB = activity.calculateTotal();
		// Totals of 960 or less show the fixed 960 text. For example, 400 shows 960 and 2000 shows
		// 2000.
		if (activity.scoreB > 960)
			activity.moneyText.setText(" مبلغ هدیه "
					+ String.valueOf(activity.scoreB) + " تومان ");

		else
			activity.moneyText.setText(" مبلغ هدیه  960  تومان ");

	}

}
