/*
 * Click listener that holds a setting activity; its onClick has an empty body, so a click changes
 * nothing.
 */
package com.games.zabin;

import android.view.View;

class SettingNoOpClickListener implements View.OnClickListener {
	final setting activity;

	SettingNoOpClickListener(final setting activity) {
		this.activity = activity;
	}
	public void onClick(View view) {
	}
}
