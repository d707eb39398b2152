/*
 * Starts loading the next archive page when the last list row is visible, at least ten rows exist
 * and archive.firstLoad is set.
 */
package com.games.zabin;

import android.widget.AbsListView;

class ArchiveScrollListener implements AbsListView.OnScrollListener {
    final tArchive archive;
    ArchiveScrollListener(tArchive a) { this.archive = a; }
    @Override public void onScrollStateChanged(AbsListView view, int scrollState) {}
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int last = archive.listView.getLastVisiblePosition();
        if (totalItemCount >= 10 && last == totalItemCount - 1 && archive.firstLoad) {
            // Cleared first so further onScroll calls wait until the task sets it again.
            archive.firstLoad = false;
            archive.count += 10;
            new ArchiveLoadTask(archive).execute(new String[0]);
        }
    }
}
