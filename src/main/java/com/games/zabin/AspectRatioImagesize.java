package com.games.zabin;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AspectRatioImagesize extends ImageView {

    public AspectRatioImagesize(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AspectRatioImagesize(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AspectRatioImagesize(Context context) {
        super(context);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width comes from the spec, while the height below ignores the height spec.
        int width = MeasureSpec.getSize(widthMeasureSpec); // Get view width.

        Drawable d = getDrawable(); // Get current image displayed.

        // Keep the image's aspect ratio for the given width, 20 pixels shorter
        int height = d.getIntrinsicHeight() * width / d.getIntrinsicWidth();
        setMeasuredDimension(width, height-20);
    }
}
