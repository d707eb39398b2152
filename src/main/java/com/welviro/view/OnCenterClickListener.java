package com.welviro.view;

/**
 * Called when the centre of the circle is tapped.
 */
public interface OnCenterClickListener {
	/**
	 * Reached only when the tap hits no visible item.
	 */
	void onCenterClick();
}
