/*
 * Click handler that gives seat7 the cb_selector drawable and recomputes the total into scoreB. It
 * then shows that total in moneyText.
 */
package com.games.zabin;

import android.view.View;

class SixthAmountCheckListener implements View.OnClickListener {
	final r13group activity;

	SixthAmountCheckListener(r13group groupPageForm) {
		this.activity = groupPageForm;
	}

	public void onClick(View v) {
		activity.seat7.setButtonDrawable(R.drawable.cb_selector);
		activity.scoreB = activity.calculateTotal();
		// Totals of 960 or less show the fixed 960 text. For example, 960 shows 960 and 3000 shows
		// 3000.
		if (activity.scoreB > 960)
			activity.moneyText.setText(" مبلغ هدیه "
					+ String.valueOf(activity.scoreB) + " تومان ");

		else
			activity.moneyText.setText(" مبلغ هدیه  960  تومان ");

	}

}
