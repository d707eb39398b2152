/*
 * On click, saves owner.calculateOdds() into owner.spareCounterB and writes it to owner.moneyView,
 * with a floor of 1037 on display only: 900 shows 1037, 1500 shows 1500.
 */
package com.games.zabin;

import android.view.View;
import android.view.View.OnClickListener;

class BidPriceListener23 implements OnClickListener {
	final r20pm owner;
	
	BidPriceListener23(r20pm activity) {
		owner = activity;
	}
	
	public void onClick(View v)
	{
		owner.spareCounterB = owner.calculateOdds();
		if (owner.spareCounterB > 1037)
			{owner.moneyView.setText(" مبلغ هدیه "+String.valueOf(owner.spareCounterB)+" تومان ");}
		else
			{owner.moneyView.setText(" مبلغ هدیه  1037  تومان ");}
	}
}
