/*
 * Click handler for an r14m choice that restyles checkBox14 and refreshes the payout label.
 */
package com.games.zabin;

import android.view.View;

class RadioAmountListener6 implements View.OnClickListener {
	final r14m form; 

	RadioAmountListener6(r14m form) {
		this.form=form;
	}
@Override

	public void onClick(View view) {
		form.checkBox14.setButtonDrawable(R.drawable.cb_selector);
		form.resultCount = form.computePayout();
		// For example, 3000 shows 3000, while 100 shows the fixed 960 text.
		if (form.resultCount > 960) {
			form.moneyLabel.setText(" مبلغ هدیه "
					+ String.valueOf(form.resultCount) + " تومان ");
		} else {
			form.moneyLabel
					.setText(" مبلغ هدیه  960  تومان ");
		}
	}
}
