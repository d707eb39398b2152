/*
 * Forwards a tap on a list row to BookOfflinens.showProgressAndRun, passing only the row position;
 * the view and id are ignored.
 */
package com.games.zabin;

import android.view.View;
import android.widget.AdapterView;

class OfflineBookItemClickListener implements AdapterView.OnItemClickListener {
    final BookOfflinens activity;
    OfflineBookItemClickListener(BookOfflinens activity) { this.activity = activity; }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) { activity.showProgressAndRun(position); }
}
