/*
 * Submit click handler for r13khord. It stores computeTotal in slotCount and calls confirmSubmit
 * only when that total reaches the minimum; otherwise it shows a toast with the minimum.
 */
package com.games.zabin;

import android.view.View;

class MinimumAmountListener implements View.OnClickListener {
	final r13khord activity;

	MinimumAmountListener(r13khord khordPageForm) {
		activity = khordPageForm;
	}

	public void onClick(View v) {
		activity.slotCount = activity.computeTotal();
		// The bound is inclusive: 15000 goes on to confirmSubmit, while 14999 gets the toast.
		if (activity.slotCount >= 15000) {
			activity.confirmSubmit();
		} else {
			ToastHelper
					.showSuccessToast(
							activity.getApplicationContext(),
							"حداقل مبلغ این قسمت باید 15000 تومان باشد");

		}

	}

}
