/*
 * Caches the title, description, date and price text views of a LotteryStatsAdapter row.
 */
package com.games.zabin;

import android.widget.TextView;

class LotteryHolder{
	
	 TextView titleView;
	 TextView descriptionView;
	 TextView dateView;
	 TextView priceView;
	 }//end viewHolder
