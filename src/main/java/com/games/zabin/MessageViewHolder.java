/*
 * Caches a MessageListAdapter row's title view, the view bound to the dates field, and its delete
 * icon.
 */
package com.games.zabin;

import android.widget.ImageView;
import android.widget.TextView;

class MessageViewHolder {
	TextView titleView;
	TextView priceView;
	ImageView deleteIcon;
}
