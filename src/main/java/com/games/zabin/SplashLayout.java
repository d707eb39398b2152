/*
 * A TableLayout that, in portrait, sets its width from its measured height to keep an 812:1161
 * ratio. In any other orientation it keeps the size the parent measured.
 */
package com.games.zabin;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.TableLayout;

public class SplashLayout extends TableLayout {
    public SplashLayout(Context context) {
        this(context, null);
    }

    public SplashLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (this.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // The product 812 × height is computed as an int before the float division, and the
            // cast truncates. Example: height 1161 gives width 812; height 580 gives 470960 / 1161
            // ≈ 405.65, so the width is 405.
            int width = (int) (812 * getMeasuredHeight() / 1161f);
            int height = getMeasuredHeight();
            setMeasuredDimension(width, height);
        }
    }

}
