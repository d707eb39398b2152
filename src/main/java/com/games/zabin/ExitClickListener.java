/*
 * Click handler that opens a two-button message dialog through the activity's showMessageDialog,
 * rather than leaving the screen at once.
 */
package com.games.zabin;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
	final PaymentWebActivity activity;

	ExitClickListener(PaymentWebActivity paymentWebActivity) {
		this.activity = paymentWebActivity;
	}

	public void onClick(View v) {
		this.activity.showMessageDialog("خارج میشوید؟", "تایید خروج",
				"بله", "خیر", false);
	}
}
