package com.games.zabin;

import android.view.View;

class SecondAmountCheckListener implements View.OnClickListener {
	final r13group activity;

	SecondAmountCheckListener(r13group groupPageForm) {
		this.activity = groupPageForm;
	}

	public void onClick(View v) {
		activity.checkBox3.setButtonDrawable(R.drawable.cb_selector);
		activity.totalAmount = activity.computeTotal();
		if (activity.totalAmount > 960)
			activity.amountText.setText(" مبلغ هدیه "
					+ String.valueOf(activity.totalAmount) + " تومان ");

		else
			activity.amountText.setText(" مبلغ هدیه  960  تومان ");

	}

}
