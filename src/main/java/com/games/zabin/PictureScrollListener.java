/*
 * Starts loading the next picture page when the last list row is visible, at least ten rows exist
 * and activity.firstLoad is set.
 */
package com.games.zabin;

import android.widget.AbsListView;

class PictureScrollListener implements AbsListView.OnScrollListener {
    final tasvirbarge activity;
    PictureScrollListener(tasvirbarge a) { this.activity = a; }
    @Override public void onScrollStateChanged(AbsListView view, int scrollState) {}
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int last = activity.listView.getLastVisiblePosition();
        if (totalItemCount >= 10 && last == totalItemCount - 1 && activity.firstLoad) {
            // Cleared before the task starts so repeated onScroll calls can't launch a second
            // load.
            activity.firstLoad = false;
            activity.count += 10;
            new PictureLoadTask(activity).execute(new String[0]);
        }
    }
}
