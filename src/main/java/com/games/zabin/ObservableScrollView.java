/*
 * Scroll view that reports each scroll change to one optional listener after the platform has
 * handled it. setScrollViewListener replaces the listener, and passing null stops the reports.
 */
package com.games.zabin;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView
{
	private OnScrollChangedListener scrollViewListener = null;

	public ObservableScrollView(Context context)
	{
		super(context);
	}

	public ObservableScrollView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public ObservableScrollView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt)
	{
		super.onScrollChanged(l, t, oldl, oldt);
		// There is no listener by default, so scrolling also works when none has been set.
		if (scrollViewListener != null)
			scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
	}
    public void setScrollViewListener(OnScrollChangedListener scrollViewListener)
	{
		this.scrollViewListener = scrollViewListener;
	}
}
