package com.games.zabin;

import android.widget.AbsListView;

/**
 * Starts the next page load for a teamgroupozvtaeed list when its last item comes into view. It
 * fires only when the list holds at least ten items, the last visible position is the final index
 * and owner.hasMore is set.
 */
class PagingScrollListener implements AbsListView.OnScrollListener
{

    final teamgroupozvtaeed owner;

    PagingScrollListener(teamgroupozvtaeed teamgroupozvtaeed)
    {
        owner = teamgroupozvtaeed;
    }

    public void onScroll(AbsListView abslistview, int i, int j, int k)
    {
        int l = owner.listView.getLastVisiblePosition();
        // k is the total item count: with 10 items loaded and position 9 visible, offset moves
        // from 0 to 10 and a LoadTeamsTask starts. Clearing hasMore first keeps later scroll
        // callbacks from starting more loads until it is set again.
        if(k >= 10 && l == k - 1 && owner.hasMore)
        {
            owner.hasMore = false;
            owner.offset += 10;
            (new LoadTeamsTask(owner)).
                    execute(new String[0]);
        }
    }

    public void onScrollStateChanged(AbsListView abslistview, int i)
    {
 
 
    }
}
