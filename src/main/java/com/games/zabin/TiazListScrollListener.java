package com.games.zabin;

import android.widget.AbsListView;

/**
 * Starts a TiazListLoadTask for the next page once a list of at least 10 rows shows its last row
 * and the previous load set hasMore.
 */
class TiazListScrollListener implements AbsListView.OnScrollListener {

	final farhangilistemtiaz activity;

	TiazListScrollListener(farhangilistemtiaz activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		int lastInScreen = activity.listView.getLastVisiblePosition();
		if ((totalItemCount >= 10) && (lastInScreen == totalItemCount - 1)
				&& activity.hasMore) {
			// Clearing hasMore first blocks duplicate loads from further scroll events; offset
			// advances by 10 to match the page size.
			activity.hasMore = false;
			activity.offset = activity.offset + 10;
			new TiazListLoadTask(activity).execute();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView arg0, int arg1) {

	}
}
