/*
 * Caches one archive row's views so a recycled row skips repeated findViewById lookups.
 */
package com.games.zabin;

import android.widget.ImageView;
import android.widget.TextView;

class ArchiveViewHolder {
	TextView titleView;
	TextView priceView;
	ImageView deleteButton;
}
