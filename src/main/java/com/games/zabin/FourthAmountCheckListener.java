/*
 * Click handler that gives seat5 the cb_selector drawable and recomputes the total into scoreB. It
 * then shows that total in moneyText.
 */
package com.games.zabin;

import android.view.View;

class FourthAmountCheckListener implements View.OnClickListener {
	final r13group activity;

	FourthAmountCheckListener(r13group groupPageForm) {
		activity = groupPageForm;
	}

	public void onClick(View v) {
		activity.seat5.setButtonDrawable(R.drawable.cb_selector);
		activity.scoreB = activity.calculateTotal();
		// Totals of 960 or less show the fixed 960 text. For example, 960 shows 960 and 961 shows
		// 961.
		if (activity.scoreB > 960)
			activity.moneyText.setText(" مبلغ هدیه "
					+ String.valueOf(activity.scoreB) + " تومان ");

		else
			activity.moneyText.setText(" مبلغ هدیه  960  تومان ");

	}

}
