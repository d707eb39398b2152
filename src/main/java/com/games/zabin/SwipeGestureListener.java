/*
 * Turns flings seen by a GestureDetector into onSwipeLeft or onSwipeRight calls on the owning
 * SwipeTouchListener.
 */
package com.games.zabin;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener{
	
	final SwipeTouchListener owner;
	
	SwipeGestureListener(SwipeTouchListener swipeTouchListener) {
		owner = swipeTouchListener;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// true becomes the detector's result for the down event, so a touch listener returning it
		// keeps getting the gesture.
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		boolean result = false;
		try {
			float diffY = e2.getY() - e1.getY();
			float diffX = e2.getX() - e1.getX();
			// Horizontal distance and speed must both exceed 10. For example, a start x of 100 and
			// an end x of 40 give diffX -60, which is a left swipe.
			if (Math.abs(diffX) > 10 && Math.abs(velocityX) > 10) {				
				if (diffX > 0) {
					owner.onSwipeRight();
				} else {
					owner.onSwipeLeft();
				}
			}
			// true is returned even below the thresholds; false only if an exception, such as a
			// null start event, was caught.
			result = true;
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return result;
	}
}
