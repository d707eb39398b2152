/*
 * Toggles a story's favorite flag on click. Column 2 of the adapter's row holds "1" or "0", and
 * the opposite value is written to the database, keyed by owner.seasonName and column 1. The same
 * value goes to the star image and back into the row, so later getView calls show the new state.
 */
package com.games.zabin;

import android.view.View;
import android.widget.ImageView;

class FavoriteClickListener implements View.OnClickListener {

	private final int position;
	private final ImageView favImage;
	final StoryAdapter adapter;

	FavoriteClickListener(StoryAdapter adapter, int position, ImageView favImage) {
		this.adapter = adapter;
		this.position = position;
		this.favImage = favImage;
	}

	@Override
	public void onClick(View view) {
		// The database is opened for each click and closed at the end of it.
		adapter.owner.database.openDatabase();
		if (adapter.rows[position][2].toString().equals("1")) {
			adapter.owner.database.setFavorite("content", adapter.owner.seasonName, adapter.rows[position][1].toString(), "0");
			favImage.setImageResource(R.drawable.favoff);
			adapter.rows[position][2] = "0";
		} else {
			adapter.owner.database.setFavorite("content", adapter.owner.seasonName, adapter.rows[position][1].toString(), "1");
			favImage.setImageResource(R.drawable.favon);
			adapter.rows[position][2] = "1";
		}
		adapter.owner.database.close();
	}
}
