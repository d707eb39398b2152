/*
 * Starts PageLoadTask2 for the next team page when the last row is visible, at least ten rows
 * exist and group.hasMore is set; pageIndex grows by ten each time.
 */
package com.games.zabin;

import android.widget.AbsListView;

class TeamScrollListener implements AbsListView.OnScrollListener {
    final teamgroup group;
    TeamScrollListener(teamgroup a) { this.group = a; }
    @Override public void onScrollStateChanged(AbsListView view, int scrollState) {}
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int last = group.listView.getLastVisiblePosition();
        if (totalItemCount >= 10 && last == totalItemCount - 1 && group.hasMore) {
            // Cleared before the task starts so repeated onScroll calls don't launch duplicates.
            group.hasMore = false;
            group.pageIndex += 10;
            new PageLoadTask2(group).execute(new String[0]);
        }
    }
}
