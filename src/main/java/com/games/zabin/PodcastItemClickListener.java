/*
 * Forwards each tapped row position in listphotokol's list to owner.openDetail.
 */
package com.games.zabin;

import android.view.View;
import android.widget.AdapterView;

class PodcastItemClickListener implements AdapterView.OnItemClickListener {

	final listphotokol owner;

	PodcastItemClickListener(listphotokol owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		owner.openDetail(position);
	}
}
