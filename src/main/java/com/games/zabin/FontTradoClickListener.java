/*
 * Loads trado.ttf from assets, shows it on testText as a preview and stores the base name "trado"
 * in defaultFont for SaveSettingsClickListener.
 */
package com.games.zabin;

import android.graphics.Typeface;
import android.view.View;

class FontTradoClickListener implements View.OnClickListener {
	final settingbook activity;

	FontTradoClickListener(final settingbook activity) {
		this.activity = activity;
	}
	public void onClick(View view) {
	    activity.typeface = Typeface.createFromAsset(activity.getAssets(), "trado.ttf");
	    activity.testText.setTypeface(activity.typeface);
	    activity.defaultFont = "trado";
	}
}
