/*
 * Passes each clicked main menu position to index1.openMenuItem, ignoring the view and the id.
 */
package com.games.zabin;

import android.view.View;
import android.widget.AdapterView;

class MainMenuItemClickListener implements AdapterView.OnItemClickListener {

	MainMenuItemClickListener(final index1 owner) {
		this.owner = owner;
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		this.owner.openMenuItem(position);
	}

	final index1 owner;
}
