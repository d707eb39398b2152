package com.games.zabin;

import android.view.View;

/*
 * شنونده کلیک چک باکس در r15m
 * ظاهر چک باکس را تنظیم و مبلغ هدیه را بروز رسانی می کند
 */
class CheckBoxClickListener152 implements View.OnClickListener {
	final r15m activity;

	CheckBoxClickListener152(final r15m activity) { //constructor
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		// Always restyles checkBox15, whichever view was clicked.
		activity.checkBox15.setButtonDrawable(R.drawable.cb_selector);
		 // counter2 is stored before the floor is applied, so it keeps the computed total: a total
		 // of 500 leaves counter2 at 500 while the label shows 960.
		 activity.counter2= activity.calculateTotal();
		 // Totals of 960 or less are shown as 960, so the label never drops below that floor.
		 if (activity. counter2 > 960) {
			 activity.moneyView.setText(" \u0645\u0628\u0644\u063a \u0647\u062f\u06cc\u0647 " + String.valueOf( activity.counter2) + " \u062a\u0648\u0645\u0627\u0646 ");
		 } else {
			 activity.moneyView.setText(" \u0645\u0628\u0644\u063a \u0647\u062f\u06cc\u0647  960  \u062a\u0648\u0645\u0627\u0646 ");
		 }
	}

}
