/*
 * Scroll listener that starts loading the next ten rows once the last row of the owner's list
 * comes into view.
 */
package com.games.zabin;

import android.widget.AbsListView;

class InfiniteScrollListener2 implements AbsListView.OnScrollListener {
    final modir owner;

    InfiniteScrollListener2(modir owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        int lastInScreen = owner.listView.getLastVisiblePosition();
        // Paging happens only once at least ten rows exist and canLoadMore is set. Clearing the
        // flag before the task starts keeps repeated scroll events from launching duplicate loads;
        // LoadMoreTask sets the flag again from the response.
        if (totalItemCount >= 10 && lastInScreen == totalItemCount - 1
                && owner.canLoadMore) {
            owner.canLoadMore = false;
            // page is a row offset, so it moves by the page size: 0, 10, 20.
            owner.page = owner.page + 10;
            new LoadMoreTask(owner).execute(new String[0]);
        }
    }
}
