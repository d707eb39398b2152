/*
 * Scroll listener for an Archive's list that asks for the next page of data once the user reaches
 * the last loaded row.
 */
package com.games.zabin;

import android.widget.AbsListView;

class ArchiveScrollListener3 implements AbsListView.OnScrollListener {
    final Archive archive;

    ArchiveScrollListener3(Archive archive) {
        this.archive = archive;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int lastVisiblePosition = this.archive.listView.getLastVisiblePosition();
        // Load the next page once the last loaded item comes into view
        if (totalItemCount >= 10 && lastVisiblePosition == totalItemCount - 1 && this.archive.hasMore) {
            // Cleared before the task starts, so later scroll callbacks skip the fetch until
            // hasMore is set true again.
            this.archive.hasMore = false;
            // Advances the offset by ten per fetch; for example, 20 becomes 30.
            this.archive.pageIndex += 10;
            (new FetchDataTask(this.archive)).execute(new String[0]);
        }

    }
}
