/*
 * Starts a BargeDataTask for the next page once a list holding at least 10 rows shows its last row
 * while hasMore is set.
 */
package com.games.zabin;

import android.widget.AbsListView;

class FaaltoBargeScrollListener implements AbsListView.OnScrollListener {

	final groupformfaaltobarge mother;
	
	FaaltoBargeScrollListener(groupformfaaltobarge d) {
		mother= d;
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		
		int lastItem = mother.listView.getLastVisiblePosition();
		
		if (totalItemCount >= 10 && lastItem == totalItemCount-1 && mother.hasMore) {
			// hasMore is cleared before the task starts, so further scroll events start no other
			// load until hasMore is set again; page grows by 10 per load.
			mother.hasMore =false;
			mother.page += 10;
			
			new BargeDataTask(mother).execute(new String[0]);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView arg0, int arg1) {
		
	}
	

}
