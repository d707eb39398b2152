/*
 * Click handler that dismisses the PaymentWebActivity's dialog. When keepActivity is false it also
 * finishes the activity.
 */
package com.games.zabin;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	private final boolean keepActivity;
	final PaymentWebActivity activity;

	DismissClickListener(PaymentWebActivity paymentWebActivity, boolean keepActivity) {
		this.activity = paymentWebActivity;
		this.keepActivity = keepActivity;
	}

	public void onClick(View v) {
		this.activity.dialog.dismiss();
		if (!this.keepActivity) {
			this.activity.finish();
		}
	}
}
