/*
 * Forwards a tapped row's position to farhangilistkolindore.openItem; the position counts any
 * header views the list has.
 */
package com.games.zabin;

import android.view.View;
import android.widget.AdapterView;

class KolindoreListItemClickListener implements AdapterView.OnItemClickListener {

	final farhangilistkolindore activity;

	KolindoreListItemClickListener(farhangilistkolindore activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> a, View v, int i, long id) {
		activity.openItem(i);
	}
}
