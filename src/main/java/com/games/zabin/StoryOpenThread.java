/*
 * Opens the matn screen for the tapped story on its own thread. The season, owner.page as a
 * string, the story's columns 1, 3 and 2, podcastId and dbName go into extras, with settingback
 * set to "0".
 */
package com.games.zabin;

import android.app.ProgressDialog;
import android.content.Intent;

class StoryOpenThread extends Thread {

	private final int position;
	private final ProgressDialog progressDialog;
	final list_season2 owner;

	StoryOpenThread(list_season2 owner, int position, ProgressDialog progressDialog) {
		this.owner = owner;
		this.position = position;
		this.progressDialog = progressDialog;
	}

	@Override
	public void run() {
		try {
			Intent intent = new Intent(owner, matn.class);
			intent.putExtra("sea", owner.seasonName);
			intent.putExtra("settingback", "0");
			intent.putExtra("name", owner.results[position][1].toString());
			intent.putExtra("page", new StringBuilder(String.valueOf(owner.page)).toString());
			intent.putExtra("page2", owner.results[position][3].toString());
			intent.putExtra("fav", owner.results[position][2].toString());
			intent.putExtra("idPodcast", owner.podcastId);
			intent.putExtra("dbname", owner.dbName);
			owner.startActivity(intent);
		} catch (Exception e) { }
		// Sits after the try, so the dialog closes even if reading the row or starting the
		// activity throws.
		progressDialog.dismiss();
	}
}
