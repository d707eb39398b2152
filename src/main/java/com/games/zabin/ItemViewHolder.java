/*
 * Holds a row's title and price TextViews plus a delete icon.
 */
package com.games.zabin;

import android.widget.ImageView;
import android.widget.TextView;

class ItemViewHolder {

	TextView titleView;
	TextView priceView;
	ImageView deleteButton;

}
