/*
 * Web view that forwards each scroll change to one optional ProgressListener as onProgress with
 * the new horizontal and vertical offsets; the old offsets are not passed on.
 */
package com.games.zabin;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ObservableWebView extends WebView
{

	private ProgressListener scrollCallback;

	public ObservableWebView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public ObservableWebView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public ObservableWebView(Context context)
	{
		super(context);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt)
	{
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollCallback != null)
			scrollCallback.onProgress(l, t);
	}

	/**
	 * Replaces any earlier callback; passing null turns forwarding off.
	 */
	public void setOnScrollChangedCallback(final ProgressListener scrollCallback)
	{
		this.scrollCallback = scrollCallback;
	}

}
