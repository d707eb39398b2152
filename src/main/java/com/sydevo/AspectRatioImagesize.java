/*
 * Takes the view's width from the width spec and derives its height from the drawable's intrinsic
 * aspect ratio, less 20 pixels.
 */
package com.sydevo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/*
 * این کلاس برای تعیین سایز تصاویر بر اساس عرض و نسبت ابعاد تصویر استفاده میشود
 */
public class AspectRatioImagesize extends ImageView {

	public AspectRatioImagesize(final Context context) {
		super(context);
	}

	public AspectRatioImagesize(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public AspectRatioImagesize(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		// Width comes straight from the spec, whatever its mode.
		final int width = MeasureSpec.getSize(widthMeasureSpec);
		// Integer math, multiplying before dividing: width 1080 with a 400 by 600 drawable gives
		// 1080*400/600 - 20 = 700. This needs a drawable with a positive intrinsic width.
		final int height = width * getDrawable().getIntrinsicHeight() / getDrawable().getIntrinsicWidth() - 20
;
		setMeasuredDimension(width, height);
	}

}
