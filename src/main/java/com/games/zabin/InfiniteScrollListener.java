package com.games.zabin;

import android.widget.AbsListView;

/**
 * Loads the next page of 10 when the last row becomes visible.
 */
class InfiniteScrollListener implements AbsListView.OnScrollListener {
	final AppListPodcasts podcasts;
	
	InfiniteScrollListener(AppListPodcasts podcasts) {
		this.podcasts = podcasts;
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		int lastInScreen = podcasts.listView.getLastVisiblePosition();
		// The hasMore flag stops repeat requests while a load is pending; whatever resets it
		// must set it true again.
		if(totalItemCount >=10 && lastInScreen == totalItemCount - 1 && podcasts.hasMore){
			podcasts.hasMore = false;

			// The offset advances by a page size of 10, which must match the server paging.
			podcasts.offset = podcasts.offset + 10;
				new BookPageTask(podcasts).execute();
		}
	}
}
