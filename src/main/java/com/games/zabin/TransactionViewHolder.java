/*
 * Caches the four TextViews a TransactionListAdapter row fills on each bind.
 */
package com.games.zabin;

import android.widget.TextView;

class TransactionViewHolder {
	TextView titleView;
	TextView descriptionView;
	TextView dateView;
	TextView priceView;
}
