/*
 * Caches one member row's views so recycled rows skip repeated findViewById lookups.
 */
package com.games.zabin;

import android.widget.ImageView;
import android.widget.TextView;

class TeamGroupTaeedViewHolder {
	TextView titleView;
	TextView priceView;
	ImageView deleteButton;
}
