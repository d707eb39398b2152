package com.games.zabin;

import android.view.View;
import android.widget.AdapterView;

/**
 * Forwards a tap on the book list of a category to the owner's openPodcast.
 */
class PodcastListItemClickListener implements AdapterView.OnItemClickListener {

	final AppListPodcasts owner;

	PodcastListItemClickListener(AppListPodcasts owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The raw list position is passed on; the row id is not used.
		owner.openPodcast(position);
	}
}
