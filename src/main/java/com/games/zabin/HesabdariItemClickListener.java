/*
 * Passes each clicked row position of the hesabdari list to hesabdari.onItemSelected, ignoring the
 * view and the row id.
 */
package com.games.zabin;

import android.view.View;
import android.widget.AdapterView;

class HesabdariItemClickListener implements AdapterView.OnItemClickListener {
	HesabdariItemClickListener(final hesabdari owner) {
		this.owner = owner;
	}
	
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		owner.onItemSelected(position);
	}
	   
	final hesabdari owner;
}
