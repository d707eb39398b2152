/*
 * Item click listener for the ettelaeeye screen; it keeps the activity reference, and its click
 * handler has an empty body.
 */
package com.games.zabin;

import android.view.View;
import android.widget.AdapterView;

class EttelaeeItemClickListener implements AdapterView.OnItemClickListener {

	final ettelaeeye activity;

	EttelaeeItemClickListener(ettelaeeye activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
	}

}
