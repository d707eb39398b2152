/*
 * Same steps as the other amount listeners: calculateOdds goes into spareCounterB and moneyView
 * shows it, except that values up to 1037 display the fixed 1037 instead.
 */
package com.games.zabin;

import android.view.View;

class DonationAmountListener implements View.OnClickListener {
	final r20pm activity;
	DonationAmountListener(r20pm activity) {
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
