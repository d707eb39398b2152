/*
 * Starts loading the next harams page when the last row of a list holding at least 10 rows becomes
 * visible and more rows are expected.
 */
package com.games.zabin;

import android.widget.AbsListView;

class HaramScrollListener implements AbsListView.OnScrollListener {
	HaramScrollListener(final harams owner) {
	      this.owner = owner;
	   }

	   public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	      int lastVisible = this.owner.listView.getLastVisiblePosition();
	      // load the next page once the last row of a full page is visible
	      if(totalItemCount >= 10 && lastVisible == totalItemCount - 1 && this.owner.hasMore) {
	         // hasMore is cleared first so that later scroll events cannot start a second task.
	         // For example, at 20 rows page moves from 10 to 20.
	         this.owner.hasMore = false;
	         this.owner.page += 10;
	         (new OffsetLoadTask(this.owner)).execute(new String[0]);
	      }

	   }

	   public void onScrollStateChanged(AbsListView view, int scrollState) {
	   }
	   
	   final harams owner;
	}
