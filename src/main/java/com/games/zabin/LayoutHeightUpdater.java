/*
 * When run, sets a LinearLayout's height to a fixed pixel value. It also stores that value in a
 * shared AtomicInteger, which holds the height applied most recently.
 */
package com.games.zabin;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import java.util.concurrent.atomic.AtomicInteger;

class LayoutHeightUpdater implements Runnable
{
    final matn activity;
    private final AtomicInteger visibleHeight;
    private final int newHeight;
    private final LinearLayout layout;

    LayoutHeightUpdater(final matn activity, final AtomicInteger visibleHeight, final int newHeight, final LinearLayout layout) {
        this.activity = activity;
        this.visibleHeight = visibleHeight;
        this.newHeight = newHeight;
        this.layout = layout;
    }

    @Override
    public void run() {
        final Rect rect = new Rect();
        this.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.visibleHeight.set(this.newHeight);
        // The cast needs the layout to sit in a LinearLayout parent, because its params object
        // comes from that parent; any other parent type throws ClassCastException here.
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)this.layout.getLayoutParams();
        layoutParams.height = this.visibleHeight.get();
        // Setting the params again, instead of only changing the height field, is what asks the
        // view to lay itself out with the new height.
        this.layout.setLayoutParams(layoutParams);
    }
}
