/*
 * Caches one book-category row's views so recycled rows skip repeated findViewById lookups.
 */
package com.games.zabin;

import android.widget.ImageView;
import android.widget.TextView;

class BookCategoryViewHolder {
	TextView titleView;
	TextView priceView;
	ImageView deleteButton;
}
