package com.welviro.view;

import android.view.View;

/**
 * Called when another item comes to the selection slot of the circle.
 */
public interface OnItemSelectedListener {
	/**
	 * On a tap, this is not called again for the item already selected.
	 */
	void onItemSelected(View view, String name);
}
