/*
 * Changes the measured size of the image only in portrait mode, deriving both sides from the
 * available height; in landscape the size measured by ImageView is kept.
 */
package com.games.zabin;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AspectRatioImageView extends ImageView {

    public AspectRatioImageView(Context p_context, AttributeSet p_attrs, int p_defStyle) {
        super(p_context, p_attrs, p_defStyle);

    }

    public AspectRatioImageView(Context p_context, AttributeSet p_attrs) {
        super(p_context, p_attrs);
    }

    public AspectRatioImageView(Context p_context) {
        super(p_context);
    }

    @Override
    protected void onMeasure(int p_widthMeasureSpec, int p_heightMeasureSpec) {
        super.onMeasure(p_widthMeasureSpec, p_heightMeasureSpec);

        Configuration config = getContext().getResources().getConfiguration();

        if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // In portrait both sides are derived from the available height
            int width= MeasureSpec.getSize(p_heightMeasureSpec)+(MeasureSpec.getSize(p_heightMeasureSpec)/3)+10;
            int height=(MeasureSpec.getSize(p_heightMeasureSpec))+(MeasureSpec.getSize(p_heightMeasureSpec)/2);

            setMeasuredDimension(width,height);

        }

    }
}
