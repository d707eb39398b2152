/*
 * View holder caching the title, price and delete views of CategoryAdapter rows.
 */
package com.games.zabin;

import android.widget.ImageView;
import android.widget.TextView;

class CategoryHolder{
	
	 TextView titleView;
	 TextView priceView;
	 ImageView deleteButton;

	 }//end viewHolder
