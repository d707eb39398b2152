/*
 * Loads Neirizi.ttf from assets, shows it on testText as a preview and stores the base name
 * "Neirizi" in defaultFont for SaveSettingsClickListener.
 */
package com.games.zabin;

import android.graphics.Typeface;
import android.view.View;

class FontNeiriziClickListener implements View.OnClickListener {
	final settingbook activity;

	FontNeiriziClickListener(final settingbook activity) {
		this.activity = activity;
	}
	public void onClick(View view) {
	    activity.typeface = Typeface.createFromAsset(activity.getAssets(), "Neirizi.ttf");
	    activity.testText.setTypeface(activity.typeface);
	    activity.defaultFont = "Neirizi";
	}
}
