/*
 * Forwards a tap on a list row to the owning BookOffline, passing only the row position to
 * showProgressAndRun.
 */
package com.games.zabin;

import android.view.View;
import android.widget.AdapterView;

class BookOfflineItemListener implements AdapterView.OnItemClickListener {
	final BookOffline owner;

	BookOfflineItemListener(final BookOffline bookOffline) {
		super();
		owner = bookOffline;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        owner.showProgressAndRun(position);
    }
}
