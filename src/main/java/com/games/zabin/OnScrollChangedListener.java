/*
 * Callback that receives an ObservableScrollView's new and previous left and top scroll offsets.
 */
package com.games.zabin;

public interface OnScrollChangedListener {
    public void onScrollChanged(ObservableScrollView who, int l, int t, int oldl, int oldt);
}
