/*
 * Caches one team row's views so recycled rows skip repeated findViewById lookups.
 */
package com.games.zabin;

import android.widget.ImageView;
import android.widget.TextView;

class TeamGroupViewHolder {
	TextView titleView;
	TextView priceView;
	ImageView deleteButton;
}
