/*
 * Loads adobearabic.ttf from the app assets, previews it on the settingbook's testText and records
 * "adobearabic" as defaultFont, to which SaveSettingsClickListener later appends ".ttf".
 */
package com.games.zabin;

import android.graphics.Typeface;
import android.view.View;

class FontAdobeArabicClickListener implements View.OnClickListener {
	final settingbook activity;

	FontAdobeArabicClickListener(final settingbook activity) {
		this.activity = activity;
	}
	public void onClick(View view) {
	    activity.typeface = Typeface.createFromAsset(activity.getAssets(), "adobearabic.ttf");
	    activity.testText.setTypeface(activity.typeface);
	    activity.defaultFont = "adobearabic";
	}
}
