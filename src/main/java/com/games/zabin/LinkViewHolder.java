/*
 * Caches the single title TextView of a LinkListAdapter row across recycling.
 */
package com.games.zabin;

import android.widget.TextView;

class LinkViewHolder {
	TextView textView;
}
