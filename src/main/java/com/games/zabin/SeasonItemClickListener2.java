/*
 * Forwards each tapped row position in list_season2's list to owner.downloadPage.
 */
package com.games.zabin;

import android.view.View;
import android.widget.AdapterView;

class SeasonItemClickListener2 implements AdapterView.OnItemClickListener {

	final list_season2 owner;

	SeasonItemClickListener2(list_season2 owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		owner.downloadPage(position);
	}
}
