package com.welviro.view;

import android.view.View;

/**
 * Called when a rotation animation of the circle ends, with the item in the selection slot.
 */
public interface OnRotationFinishedListener {
	void onRotationFinished(View view, String name);
}
