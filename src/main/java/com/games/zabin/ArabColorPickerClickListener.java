/*
 * Opens an HSV color picker dialog over the settingbook activity, starting at opaque 0xFF4488CC,
 * and hands the chosen color to an ArabColorPickedListener, which reaches the activity through
 * this listener.
 */
package com.games.zabin;

import android.view.View;

import com.buzzingandroid.ui.HSVColorPickerDialog;

class ArabColorPickerClickListener implements View.OnClickListener {
	final settingbook activity;
	ArabColorPickerClickListener(final settingbook activity) {
		this.activity = activity;
	}
	public void onClick(View view) {
        HSVColorPickerDialog cpd = new HSVColorPickerDialog(
                activity, 0xFF4488CC, new ArabColorPickedListener(this));
        cpd.setTitle("انتخاب رنگ اعراب");
        cpd.show();
	}
}
