/*
 * Scroll listener that pages teamgroupozvtaeedfaal's member list: when the list holds at least 10
 * items, the last item is visible and hasMore is set, it moves offset forward by 10 and starts a
 * LoadMembersTask.
 */
package com.games.zabin;

import android.widget.AbsListView;

class ScrollLoadListener implements AbsListView.OnScrollListener
{
  final teamgroupozvtaeedfaal activity;

  ScrollLoadListener (teamgroupozvtaeedfaal paramActivity)
  {
    this.activity = paramActivity;
  }

  public void onScroll (AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
  {
    int i = activity.listView.getLastVisiblePosition();
    // load the next page once the last row of a full page is visible
    if ((paramInt3 >= 10) && (i == paramInt3 - 1) && (activity.hasMore == true))
    {
      // Clearing hasMore first stops further scroll events from starting a second load; e.g. 10
      // items with the last at index 9 moves offset 0 to 10.
      activity.hasMore = false;
      activity.offset = (10 + activity.offset);
      new LoadMembersTask(activity).execute(new String[0]);
    }
  }
  
  public void onScrollStateChanged (AbsListView paramAbsListView, int paramInt) {}
}
