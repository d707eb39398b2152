/*
 * Recomputes the amount with calculateOdds, keeps it in the activity's spareCounterB and shows it
 * in moneyView with 1037 as the floor: 1500 displays 1500, while 900 or 1037 displays 1037.
 */
package com.games.zabin;

import android.view.View;

class DonationAmountCheckListener implements View.OnClickListener {
	final r20pm activity;
	DonationAmountCheckListener(r20pm activity) {
	    this.activity = activity;
	}
	public void onClick(View view) {
	    activity.spareCounterB = activity.calculateOdds();
	    if (activity.spareCounterB > 1037) {
	        activity.moneyView.setText(" مبلغ هدیه " + String.valueOf(activity.spareCounterB) + " تومان ");	
	    }else{
	    	activity.moneyView.setText(" مبلغ هدیه  1037  تومان ");	
	    }
	}
}
