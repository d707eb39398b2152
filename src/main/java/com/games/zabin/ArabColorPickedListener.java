/*
 * Receives the color chosen in the HSV picker opened by ArabColorPickerClickListener, paints the
 * settingbook's erabButton with it and saves it as a "#RRGGBB" string under key fonterabcolor in a
 * preferences file also named fonterabcolor.
 */
package com.games.zabin;

import android.content.SharedPreferences;

import com.buzzingandroid.ui.HSVColorPickerDialog;
import android.content.Context;

class ArabColorPickedListener implements HSVColorPickerDialog.OnColorSelectedListener {
	final ArabColorPickerClickListener clickListener;
	ArabColorPickedListener(final ArabColorPickerClickListener clickListener) {
		this.clickListener = clickListener;
	}
	@Override
	public void colorSelected(Integer i) {
        clickListener.activity.erabButton.setBackgroundColor(i);
        // Replaces the activity's shared prefs field, so later code on that activity that reads
        // prefs gets this file until it is reassigned.
        clickListener.activity.prefs =
            clickListener.activity.getApplicationContext().getSharedPreferences("fonterabcolor", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = clickListener.activity.prefs.edit(); 
        // Masking with 0xFFFFFF drops the alpha byte and %06X zero-pads to six uppercase hex
        // digits, so 0xFF0044CC is stored as "#0044CC".
        edit.putString("fonterabcolor", String.format("#%06X", i & 0xFFFFFF));
        edit.commit();
	}
}
