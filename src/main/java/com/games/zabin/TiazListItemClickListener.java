/*
 * Forwards a tapped row's position to farhangilistemtiaz.openItem; the position counts any header
 * views the list has.
 */
package com.games.zabin;

import android.view.View;
import android.widget.AdapterView;

class TiazListItemClickListener implements AdapterView.OnItemClickListener {

	final farhangilistemtiaz activity;

	TiazListItemClickListener(farhangilistemtiaz activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> a, View v, int i, long id) {
		activity.openItem(i);
	}
}
