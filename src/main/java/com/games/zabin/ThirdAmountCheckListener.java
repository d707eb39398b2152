package com.games.zabin;

import android.view.View;

class ThirdAmountCheckListener implements View.OnClickListener {
	final r13group activity;

	ThirdAmountCheckListener(r13group groupPageForm) {
		activity = groupPageForm;
	}

	public void onClick(View v) {
		activity.checkBox4.setButtonDrawable(R.drawable.cb_selector);
		activity.totalAmount = activity.computeTotal();
		if (activity.totalAmount > 960)
			activity.amountText.setText(" مبلغ هدیه "
					+ String.valueOf(activity.totalAmount) + " تومان ");

		else
			activity.amountText.setText(" مبلغ هدیه  960  تومان ");

	}

}
