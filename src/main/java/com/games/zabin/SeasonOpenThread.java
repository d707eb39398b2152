/*
 * Starts list_season2 for the given season on its own thread, passing owner's dbName and podcastId
 * as extras. The progress dialog is dismissed afterwards, whether or not starting succeeded.
 */
package com.games.zabin;

import android.app.ProgressDialog;
import android.content.Intent;

class SeasonOpenThread extends Thread {

	private final String season;
	private final ProgressDialog progressDialog;
	final list_season owner;

	SeasonOpenThread(list_season owner, String season, ProgressDialog progressDialog) {
		this.owner = owner;
		this.season = season;
		this.progressDialog = progressDialog;
	}

	@Override
	public void run() {
		try {
			Intent intent = new Intent(owner, list_season2.class);
			intent.putExtra("sea", season);
			intent.putExtra("dbname", owner.dbName);
			intent.putExtra("idPodcast", owner.podcastId);
			owner.startActivity(intent);
		} catch (Exception e) { }
		progressDialog.dismiss();
	}
}
