/*
 * Makes an ImageView square in portrait orientation, with each side equal to the height from the
 * parent's measure spec. In landscape, the normal ImageView measurement is kept.
 */
package com.sydevo;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AspectRatioImageView extends ImageView {

	public AspectRatioImageView(final Context context) {
		super(context);
	}
	
	public AspectRatioImageView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}
	
	public AspectRatioImageView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/* در حالت عمودی، نما مربعی با اندازه ارتفاع داده شده می شود */
	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		// Runs first so a measured size always exists; in landscape this result is the final one.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			// The spec's size is used whatever its mode. A 300 px height spec gives 300 by 300
			// even if the width spec allowed only 200.
			setMeasuredDimension(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
		}
}
}
