/*
 * Holds one row's title, price and delete views, stored as the row view's tag.
 */
package com.games.zabin;

import android.widget.ImageView;
import android.widget.TextView;

class ArchiveRecordHolder{
	
	 TextView titleView;
	 TextView priceView;
	 ImageView deleteButton;

	 }//end viewHolder
