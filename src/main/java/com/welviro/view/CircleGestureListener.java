/*
 * Turns touch gestures on a CircleLayout into rotation and listener calls, reading and writing the
 * layout's fields directly. A fling on a rotatable layout animates a turn whose direction comes
 * from the quadrants where the fling starts and ends. A single tap is tested first against each
 * visible child's bounds, then against a child-sized box at the centre.
 */
package com.welviro.view;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/*
 * Gestures of the circle: a fling spins it, a tap on an item reports the item, a tap on the
 * centre reports the centre.
 */
class CircleGestureListener extends GestureDetector.SimpleOnGestureListener {
	final CircleLayout layout;

	CircleGestureListener(final CircleLayout layout) {
		this.layout = layout;
	}

	@Override
	public boolean onDown(final MotionEvent e) {
		// Returning true claims the down event, which a touch handler that returns the detector's
		// result needs in order to receive the rest of the gesture.
		return true;
	}

	@Override
	public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
		if (!layout.rotatable || e1 == null) {
			return false;
		}
		// The quadrants of the start and the end of the fling decide the turning direction.
		final int q1 = CircleLayout.quadrantOf(e1.getX() - layout.width / 2, layout.height - e1.getY() - layout.height / 2);
		final int q2 = CircleLayout.quadrantOf(e2.getX() - layout.width / 2, layout.height - e2.getY() - layout.height / 2);
		float velocity = velocityX + velocityY;
		if ((q1 == 2 && q2 == 2 && Math.abs(velocityX) < Math.abs(velocityY))
				|| (q1 == 3 && q2 == 3)
				|| (q1 == 1 && q2 == 3)
				|| (q1 == 4 && q2 == 4 && Math.abs(velocityX) > Math.abs(velocityY))
				|| ((q1 == 2 && q2 == 3) || (q1 == 3 && q2 == 2))
				|| ((q1 == 3 && q2 == 4) || (q1 == 4 && q2 == 3))
				|| (q1 == 2 && q2 == 4 && layout.quadrantTouched[3])
				|| (q1 == 4 && q2 == 2 && layout.quadrantTouched[3])) {
			velocity = -velocity;
		}
		// With speedFactor 25 and a summed velocity of 1000, the target is angle + 10 and the
		// duration is 7500 / 25 * 3 = 900.
		layout.animateRotation(layout.angle + velocity / (4 * layout.speedFactor), 7500 / layout.speedFactor * 3);
		return true;
	}

	@Override
	public boolean onSingleTapUp(final MotionEvent e) {
		final int x = Math.round(e.getX());
		final int y = Math.round(e.getY());
		for (int i = 0; i < layout.getChildCount(); i++) {
			final View child = layout.getChildAt(i);
			if (child.getVisibility() == View.VISIBLE && x >= child.getLeft() && x <= child.getRight()
					&& y >= child.getTop() && y <= child.getBottom()) {
				final CircleImageView view = (CircleImageView) child;
				// The selected listener fires only when the tapped index differs from
				// selectedPosition; the click listener fires on every hit.
				if (layout.selectedPosition != i) {
					layout.selectedPosition = i;
					if (layout.itemSelectedListener != null) {
						layout.itemSelectedListener.onItemSelected(view, view.getName());
					}
				}
				if (layout.itemClickListener != null) {
					layout.itemClickListener.onItemClick(view, view.getName());
				}
				return true;
			}
		}
		final float centerX = layout.getWidth() / 2f;
		final float centerY = layout.getHeight() / 2f;
		if (Math.abs(e.getX() - centerX) < layout.childWidth / 2f && Math.abs(e.getY() - centerY) < layout.childHeight / 2f
				&& layout.centerClickListener != null) {
			layout.centerClickListener.onCenterClick();
			return true;
		}
		return false;
	}
}
