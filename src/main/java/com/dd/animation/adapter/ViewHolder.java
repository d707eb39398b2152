/*
 * Holds a row's title TextView, which AnimationAdapter caches in the row's tag.
 */
package com.dd.animation.adapter;

import android.widget.TextView;

final class ViewHolder {
	TextView titleView;
}
