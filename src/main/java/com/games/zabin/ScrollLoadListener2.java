/*
 * Starts loading the next ten rows of haram's list when the last row is visible and more data is
 * available.
 */
package com.games.zabin;

import android.widget.AbsListView;

class ScrollLoadListener2 implements AbsListView.OnScrollListener{

	ScrollLoadListener2(haram activity){
		owner = activity;
	}

	private final haram owner;
		
	public void onScroll(AbsListView view,
			int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		
		// we must subtract one because position indices of ListView start at 0
	    int last = owner.listView.getLastVisiblePosition();
	    boolean shouldLoad = totalItemCount >= 10 && 
	    		             last == totalItemCount - 1;

	    // hasMore is cleared before the task starts, so further scroll callbacks start no second
	    // load; lists under 10 rows never trigger one.
	    if (shouldLoad && owner.hasMore) {
	    	owner.hasMore = false;
	    	owner.page += 10;
	    	new LinksLoadTask(owner).execute(new String[0]);
	    }
		
	}

	public void onScrollStateChanged(AbsListView view,
				int scrollState) {
		
	}

	
	
}
