/*
 * Starts loading the next page of groupform's list when the user scrolls to the last row.
 */
package com.games.zabin;

import android.widget.AbsListView;

class GroupScrollListener implements AbsListView.OnScrollListener {
    final groupform activity;

    GroupScrollListener(groupform activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int lastVisiblePos = this.activity.listView.getLastVisiblePosition();
        // Fires when at least 10 rows are loaded, the last row is visible and hasMore is set; with
        // 20 rows, last visible index 19 triggers it. Clearing hasMore first keeps further scroll
        // callbacks from starting more loads before the page arrives.
        if (totalItemCount >= 10 && lastVisiblePos == totalItemCount - 1 && this.activity.hasMore) {
            this.activity.hasMore = false;
            this.activity.page += 10;
            (new GroupFormTask(this.activity)).execute(new String[0]);
        }

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
