/*
 * Loads more rows as the list scrolls. Once the last of at least ten rows is visible and hasMore
 * is set, it advances offset by ten and starts a LoadBargesTask.
 */
package com.games.zabin;

import android.widget.AbsListView;

class EndlessScrollListener 
        implements AbsListView.OnScrollListener
    {
        final groupformsahm form;

        EndlessScrollListener(groupformsahm form1) {
            form = form1;
        }

        @Override
        public void onScroll(AbsListView absListView, int firstVisible, int visibleItemCount, int totalItemCount)
        {
            int currentVisible = form.listView.getLastVisiblePosition();
            // load the next page of 10 once the last row is visible
            if(totalItemCount >= 10 && currentVisible == totalItemCount - 1 && form.hasMore)
            {
                // hasMore is cleared first so that further scroll callbacks do not start duplicate
                // loads. For example, with offset 0, ten rows and row 9 visible, offset becomes
                // 10.
                form.hasMore = false;
                form.offset += 10;
                (new LoadBargesTask(form)).execute(new String[0]);
            }
        }

        @Override
        public void onScrollStateChanged(AbsListView absListView, int i)
        {
        }

    }
