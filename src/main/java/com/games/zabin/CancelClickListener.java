/*
 * Click handler that dismisses the PaymentWebActivity's current dialog and leaves the activity
 * running.
 */
package com.games.zabin;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final PaymentWebActivity activity;

	CancelClickListener(PaymentWebActivity paymentWebActivity) {
		this.activity = paymentWebActivity;
	}

	public void onClick(View v) {
		this.activity.dialog.dismiss();
	}
}
