/*
 * Forwards each tapped row position in the favorites list to list_seasonfav.access$000 together
 * with owner.
 */
package com.games.zabin;

import android.view.View;
import android.widget.AdapterView;

class FavItemClickListener implements AdapterView.OnItemClickListener {

	final list_seasonfav owner;

	FavItemClickListener(list_seasonfav owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		list_seasonfav.access$000(owner, position);
	}
}
