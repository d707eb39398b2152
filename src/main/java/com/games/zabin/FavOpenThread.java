/*
 * Opens the matn screen for one favorite on its own thread, copying columns 0 to 4 and 6 of
 * owner.favorites at the given row into the intent's extras.
 */
package com.games.zabin;

import android.app.ProgressDialog;
import android.content.Intent;

class FavOpenThread extends Thread {

	private final int position;
	private final ProgressDialog progressDialog;
	final list_seasonfav owner;

	FavOpenThread(list_seasonfav owner, int position, ProgressDialog progressDialog) {
		this.owner = owner;
		this.position = position;
		this.progressDialog = progressDialog;
	}

	@Override
	public void run() {
		try {
			Intent intent = new Intent(owner, matn.class);
			intent.putExtra("sea", owner.favorites[position][2].toString());
			intent.putExtra("settingback", "fav");
			intent.putExtra("name", owner.favorites[position][0].toString());
			intent.putExtra("page", owner.favorites[position][3].toString());
			intent.putExtra("page1", owner.favorites[position][4].toString());
			intent.putExtra("amodscrol", owner.favorites[position][6].toString());
			intent.putExtra("dbname", owner.favorites[position][1].toString());
			owner.startActivity(intent);
		} catch (Exception e) { }
		// Sits after the try, so the dialog closes even when reading the row or starting the
		// activity throws.
		progressDialog.dismiss();
	}
}
