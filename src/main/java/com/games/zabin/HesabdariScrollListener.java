/*
 * Starts a BargeLoadTask for the next hesabdari page once the last of at least 10 rows is on
 * screen and hasMore is set.
 */
package com.games.zabin;

import android.widget.AbsListView;

class HesabdariScrollListener implements AbsListView.OnScrollListener {
	HesabdariScrollListener(final hesabdari owner) {
	      this.owner = owner;
	   }

	   public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	      int lastVisible = this.owner.listView.getLastVisiblePosition();
	      // load the next page once the last row of a full page is visible
	      if(totalItemCount >= 10 && lastVisible == totalItemCount - 1 && this.owner.hasMore) {
	         // Clearing hasMore blocks repeat launches until BargeLoadTask sets it again from the
	         // reply. page steps by the fixed limit of 10.
	         this.owner.hasMore = false;
	         this.owner.page += 10;
	         (new BargeLoadTask(this.owner)).execute(new String[0]);
	      }

	   }

	   public void onScrollStateChanged(AbsListView view, int scrollState) {
	   }
	   
	   final hesabdari owner;
	}
