/*
 * Caches a row's title and price views, stored as the row's tag.
 */
package com.games.zabin;

import android.widget.TextView;

class GroupViewHolder {

	TextView titleView;
	TextView priceView;

}
