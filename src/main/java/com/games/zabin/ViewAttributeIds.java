/*
 * Holds attribute-id arrays for CircleImageView, CircleLayout and FontFitTextView, with index
 * constants into each array. For example, CircleLayout_speed, 3, selects the fourth id in
 * CircleLayout.
 */
package com.games.zabin;

public final class ViewAttributeIds {
    public static final int[] CircleImageView = new int[]{2130771969};
    public static final int CircleImageView_name = 0;
    public static final int[] CircleLayout = new int[]{2130771970, 2130771971, 2130771972, 2130771973};
    public static final int CircleLayout_circleBackground = 0;
    public static final int CircleLayout_firstChildPosition = 1;
    public static final int CircleLayout_isRotating = 2;
    public static final int CircleLayout_speed = 3;
    public static final int[] FontFitTextView = new int[]{2130771968};
    public static final int FontFitTextView_maxFontSize = 0;
}
