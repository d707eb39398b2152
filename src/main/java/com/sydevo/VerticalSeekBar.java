/*
 * Turns a SeekBar on its side so that the base class always works in a horizontal frame. Measure
 * specs and size changes reach it with width and height exchanged. Touches set progress from the y
 * position, with the top at max and the bottom at zero.
 */
package com.sydevo;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/*
 * سیک بار عمودی
 * بوم هنگام رسم چرخانده می شود و طول و عرض جابجا می شوند
 */
public class VerticalSeekBar extends SeekBar {

	public VerticalSeekBar(final Context context) {
		super(context);
	}

	public VerticalSeekBar(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public VerticalSeekBar(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(final Canvas c) {
		// Rotating -90 about the origin moves the bar above the view; translating by -height in
		// the rotated frame brings it back inside.
		c.rotate(-90);
		c.translate(-getHeight(), 0);

		super.onDraw(c);
	}

	@Override
	protected synchronized void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		// The base measures with swapped specs, then the result is swapped back so the view is
		// tall.
		super.onMeasure(heightMeasureSpec, widthMeasureSpec);
		setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
	}

	@Override
	protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
		super.onSizeChanged(h, w, oldh, oldw);
	}

	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}

		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_MOVE:
			case MotionEvent.ACTION_UP:
				// y is flipped so the top means max: max 100, height 400, y 100 gives 100 - 25 =
				// 75. Touches outside the view give values beyond 0..max, which setProgress
				// clamps.
				setProgress(getMax() - (int) (getMax() * event.getY() / getHeight()));
				// بروز رسانی نمایش پس از تغییر مقدار
				onSizeChanged(getWidth(), getHeight(), 0, 0);
				break;

			case MotionEvent.ACTION_CANCEL:
				break;
		}
		// True even on cancel, so this view keeps receiving the rest of the gesture.
		return true;
	}
}
