/*
 * Starts a FarhangiLoadTask for the next page when a list of at least 10 rows reaches its last row
 * and hasMore is set.
 */
package com.games.zabin;

import android.widget.AbsListView;

class KolindoreListScrollListener implements AbsListView.OnScrollListener {

	final farhangilistkolindore activity;

	KolindoreListScrollListener(farhangilistkolindore activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		int lastInScreen = activity.listView.getLastVisiblePosition();
		if ((totalItemCount >= 10) && (lastInScreen == totalItemCount - 1)
				&& activity.hasMore) {
			// hasMore is cleared before the load so later scroll callbacks cannot start a second
			// load; offset grows by the page size of 10.
			activity.hasMore = false;
			activity.offset = activity.offset + 10;
			new FarhangiLoadTask(activity).execute();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView arg0, int arg1) {

	}
}
