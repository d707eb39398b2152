/*
 * Loads Qalam.ttf from assets, shows it on testText as a preview and stores the base name "Qalam"
 * in defaultFont for SaveSettingsClickListener.
 */
package com.games.zabin;

import android.graphics.Typeface;
import android.view.View;

class FontQalamClickListener implements View.OnClickListener {
	final settingbook activity;

	FontQalamClickListener(final settingbook activity) {
		this.activity = activity;
	}
	public void onClick(View view) {
	    activity.typeface = Typeface.createFromAsset(activity.getAssets(), "Qalam.ttf");
	    activity.testText.setTypeface(activity.typeface);
	    activity.defaultFont = "Qalam";
	}
}
