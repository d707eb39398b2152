/*
 * On click, stores owner.calculateOdds() in owner.spareCounterB and shows it in owner.moneyView;
 * any result of 1037 or less displays 1037, though the stored value stays unchanged.
 */
package com.games.zabin;

import android.view.View;
import android.view.View.OnClickListener;

class BidPriceListener19 implements OnClickListener {
	final r20pm owner;
	
	BidPriceListener19(r20pm activity) {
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
