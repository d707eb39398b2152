/*
 * Touch listener base whose gestureDetector reports flings through SwipeGestureListener to
 * onSwipeLeft and onSwipeRight. Both callbacks are empty here, for subclasses to override.
 */
package com.games.zabin;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class SwipeTouchListener implements View.OnTouchListener {
	protected final GestureDetector gestureDetector;

	public SwipeTouchListener(Context ctx) {
		this.gestureDetector = new GestureDetector(ctx,
                new SwipeGestureListener(this));
	}

	public void onSwipeLeft() {

	}

	public void onSwipeRight() {

	}	

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
}
