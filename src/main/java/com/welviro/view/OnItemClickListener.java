package com.welviro.view;

import android.view.View;

/**
 * Called when an item of the circle is tapped.
 */
public interface OnItemClickListener {
	/**
	 * Called on every item tap, after any selection change is reported.
	 */
	void onItemClick(View view, String name);
}
