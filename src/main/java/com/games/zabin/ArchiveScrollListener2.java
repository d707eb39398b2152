/*
 * Starts the next archive page load when a list of at least 10 rows shows its last row and more
 * rows are expected.
 */
package com.games.zabin;

import android.widget.AbsListView;

class ArchiveScrollListener2 implements AbsListView.OnScrollListener {

	final groupformarchive mother;
	
	ArchiveScrollListener2(groupformarchive f) {
		mother= f;
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		
		int lastItem = mother.listView.getLastVisiblePosition();
		
		if (totalItemCount >= 10 && lastItem == totalItemCount-1 && mother.hasMore) {
			// hasMore is cleared first so that repeated onScroll calls start only one task; page
			// moves 0, 10, 20 and so on.
			mother.hasMore =false;
			mother.page += 10;
			
			new ArchiveLoadTask2(mother).execute(new String[0]);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView arg0, int arg1) {
		
	}
	

}
