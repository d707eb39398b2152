/*
 * On click, stores calculateOdds in spareCounterB and writes it into moneyView; because the test
 * is strictly greater than 1037, a result of exactly 1037 takes the fixed-text branch.
 */
package com.games.zabin;

import android.view.View;

class DonationAmountRefreshListener implements View.OnClickListener {
	final r20pm activity;
	DonationAmountRefreshListener(r20pm activity) {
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
