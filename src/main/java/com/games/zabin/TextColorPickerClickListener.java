/*
 * Opens an HSV color picker over the settingbook activity starting at opaque 0xFF4488CC and passes
 * this listener to a TextColorPickedListener, which reaches the activity through it to apply the
 * color.
 */
package com.games.zabin;

import android.view.View;

import com.buzzingandroid.ui.HSVColorPickerDialog;

class TextColorPickerClickListener implements View.OnClickListener {
	final settingbook activity;
	TextColorPickerClickListener(final settingbook activity) {
		this.activity = activity;
	}
	public void onClick(View view) {
        HSVColorPickerDialog cpd = new HSVColorPickerDialog(
                activity, 0xFF4488CC, new TextColorPickedListener(this));
        cpd.setTitle("انتخاب رنگ متن");
        cpd.show();
	}
}
