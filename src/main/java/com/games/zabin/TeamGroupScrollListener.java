package com.games.zabin;

import android.widget.AbsListView;

/**
 * Loads the next page of teamgrouptaeeddel once the last row of a full page is visible.
 */
class TeamGroupScrollListener implements AbsListView.OnScrollListener
{
  final teamgrouptaeeddel activity;

  TeamGroupScrollListener (teamgrouptaeeddel paramActivity)
  {
    this.activity = paramActivity;
  }

  public void onScroll (AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    int last = activity.listView.getLastVisiblePosition();
    // At least 10 rows means a full first page. For example, with 10 rows and row 9 visible, the
    // next load starts at pageIndex 10.
    if (totalItemCount >= 10 && last == totalItemCount - 1 && activity.hasMore)
    {
      // Cleared first so one scroll end starts one request; the loader sets it again.
      activity.hasMore = false;
      activity.pageIndex += 10;
      new TeamGroupLoadTask(activity).execute(new String[0]);
    }
  }

  public void onScrollStateChanged (AbsListView view, int scrollState) {}
}
