/*
 * Requests the next page when the list is scrolled to its last row.
 */
package com.games.zabin;

import android.widget.AbsListView;

class PodcastScrollListener implements AbsListView.OnScrollListener {

	final listphotokol owner;

	PodcastScrollListener(listphotokol owner) {
		this.owner = owner;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		int lastVisible = owner.listView.getLastVisiblePosition();
		// Needs at least 10 rows and hasMore set. Clearing hasMore first blocks repeat requests
		// while this fetch runs, and the offset grows by 10, for example from 10 to 20.
		if (totalItemCount >= 10 && lastVisible == totalItemCount - 1 && owner.hasMore) {
			owner.hasMore = false;
			owner.pageIndex += 10;
			new PageFetchTask(owner).execute(new String[0]);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) { }
}
