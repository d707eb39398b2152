/*
 * Each click recomputes owner.calculateOdds() into owner.spareCounterB and labels owner.moneyView
 * with it; a result of 1037 or less is displayed as 1037 while spareCounterB keeps it.
 */
package com.games.zabin;

import android.view.View;
import android.view.View.OnClickListener;

class BidPriceListener15 implements OnClickListener {
	final r20pm owner;
	
	BidPriceListener15(r20pm activity) {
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
