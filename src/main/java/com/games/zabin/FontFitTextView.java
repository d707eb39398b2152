package com.games.zabin;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * TextView that shrinks its text size until the text fits inside the view's padded area.
 */
public class FontFitTextView extends TextView {

	// Attributes
	private Paint textPaint;
	private float maxTextSize;

	public FontFitTextView(final Context context) {
		super(context);

		initAttributes(context, null);
	}

	public FontFitTextView(final Context context, final AttributeSet attrs) {
		super(context, attrs);

		initAttributes(context, attrs);
	}

	public FontFitTextView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);

		initAttributes(context, attrs);
	}

	private void initAttributes(final Context context, final AttributeSet attrs) {
		if (attrs != null) {
			final TypedArray attArray = context.obtainStyledAttributes(attrs, ViewAttributeIds.FontFitTextView);
			// Index 0 of the styled attribute array is the maximum text size; 20 px is the default
			// when it is unset.
			maxTextSize = attArray.getDimension(0, 20.0f);
			attArray.recycle();
		} else {
			maxTextSize = 20.0f;
		}

		// Copy of the view's paint used for measuring
		textPaint = new Paint();
		// A separate Paint lets sizes be tried without changing the view's own paint and
		// triggering a redraw.
		textPaint.set(this.getPaint());
	}

	/**
	 * Picks the largest text size that fits inside the given view size.
	 * 
	 * @param text the text to fit
	 * @param textWidth the view width
	 * @param textHeight the view height
	 */
	private void fitTextSize(final String text, final int textWidth, final int textHeight) {
		// A zero width comes before the first layout; no size is chosen then.
		if (textWidth > 0) {
			final int availableWidth = textWidth - getPaddingLeft() - getPaddingRight();
			final int availableHeight = textHeight - getPaddingTop() - getPaddingBottom();

			float maxFontSize = maxTextSize;
			float modifiedFontSize = 2.0f;

			// Refreshed each time so typeface and style changes on the view are reflected in the
			// measurement.
			textPaint.set(this.getPaint());
			final Rect bounds = new Rect();

			// Binary search for font size
			while ((maxFontSize - modifiedFontSize) > 1.0f) {
				final float testTextSize = (maxFontSize + modifiedFontSize) / 2.0f;
				textPaint.setTextSize(testTextSize);
				textPaint.getTextBounds(text, 0, text.length(), bounds);

				// Strict comparisons, so text exactly filling the space counts as too large.
				if ((bounds.width() < availableWidth) && (bounds.height() < availableHeight)) {
					modifiedFontSize = testTextSize;
				} else {
					maxFontSize = testTextSize;
				}
			}

			// Set the final font size
			setTextSize(TypedValue.COMPLEX_UNIT_PX, modifiedFontSize);
		}
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// get view size
		final int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
		// Height comes from TextView's own measurement, while the width is taken straight from the
		// spec.
		final int parentHeight = getMeasuredHeight();

		fitTextSize(this.getText().toString(), parentWidth, parentHeight);

		setMeasuredDimension(parentWidth, parentHeight);
	}

	@Override
	protected void onSizeChanged(final int w, final int h, final int oldWidth, final int oldHeight) {
		// Only refit the text when the width changes
		if (w != oldWidth) {
			// Height-only changes keep the current size.
			fitTextSize(this.getText().toString(), w, h);
		}
	}

	@Override
	protected void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
		// fit text to view size
		fitTextSize(text.toString(), getWidth(), getHeight());
	}
}
