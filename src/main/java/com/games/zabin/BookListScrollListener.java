package com.games.zabin;

import android.widget.AbsListView;

/**
 * Loads the next page of 10 categories once the last row is visible.
 */
class BookListScrollListener implements AbsListView.OnScrollListener {
	final BookCategory category;

	BookListScrollListener(BookCategory category) {
		this.category = category;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// With fewer than 10 rows no load starts, whatever hasMore says.
		int lastInScreen = category.listView.getLastVisiblePosition();
		// hasMore is cleared before the request so one scroll end starts one load; PageLoadTask
		// sets it again.
		if (totalItemCount >= 10 && lastInScreen == totalItemCount - 1 && category.hasMore) {
			category.hasMore = false;
			// PageLoadTask sends count as the Offset, in steps of the page size of 10.
			category.count = category.count + 10;
			// No arguments are passed; the task works from the category it holds.
			new PageLoadTask(category).execute(new String[0]);
		}
	}
}
