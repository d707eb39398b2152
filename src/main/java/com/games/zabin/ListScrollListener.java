/*
 * Infinite-scroll trigger for the message list: when the last row comes into view, it advances
 * pageOffset by 10 and starts PageLoadTask3 for the next page.
 */
package com.games.zabin;

import android.widget.AbsListView;

class ListScrollListener implements android.widget.AbsListView.OnScrollListener
{
    final message activity;

    ListScrollListener(message message1)
    {
        activity = message1;
    }

    public void onScroll(AbsListView abslistview, int i, int j, int k)
    {
        int lastVisible = activity.listView.getLastVisiblePosition();
        // k is the total row count including the footer; with 20 rows the load starts once row 19
        // is visible. hasMore is cleared first so repeated scroll callbacks don't start a second
        // load.
        if(k >= 10 && lastVisible == k - 1 && activity.hasMore)
        {
            activity.hasMore = false;
            activity.pageOffset += 10;
            (new PageLoadTask3(activity)).execute(new String[0]);
        }
    }

    public void onScrollStateChanged(AbsListView abslistview, int i)
    {
    }
}
