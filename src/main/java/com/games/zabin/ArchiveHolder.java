/*
 * Caches a row's title, price and delete views for ArchiveAdapter.getView to reuse.
 */
package com.games.zabin;

import android.widget.ImageView;
import android.widget.TextView;

class ArchiveHolder{
	
	 TextView titleView;
	 TextView priceView;
	 ImageView deleteButton;

	 }//end viewHolder
