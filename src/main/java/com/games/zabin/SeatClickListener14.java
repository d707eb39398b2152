package com.games.zabin;

import android.view.View;

class SeatClickListener14 implements View.OnClickListener {

	/**
	 * Shared row state, read and written on every click.
	 */
	final r13group group;

	SeatClickListener14(r13group group) {
		this.group = group;
	}

	@Override
	public void onClick(View v) {

		// Applies the selector drawable to box 10, then recomputes the gift amount. The amount is
		// stored back into the group.
		group.seat10.setButtonDrawable(R.drawable.cb_selector);
		group.scoreB = group.calculateTotal();
		// Any amount of 960 or below is shown as a fixed 960, so 960 is the smallest amount ever
		// displayed.
		if (group.scoreB > 960)
			group.moneyText.setText(" مبلغ هدیه " + String.valueOf(group.scoreB) + " تومان ");
		else

			group.moneyText.setText(" مبلغ هدیه  960  تومان ");

	}

}
