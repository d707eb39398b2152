/*
 * Takes the color chosen in the picker opened by TextColorPickerClickListener, paints the
 * settingbook's matnButton with it and saves it under fontcolor in the FontColor file that
 * SaveSettingsClickListener also writes.
 */
package com.games.zabin;

import android.content.SharedPreferences;

import com.buzzingandroid.ui.HSVColorPickerDialog;
import android.content.Context;

class TextColorPickedListener implements HSVColorPickerDialog.OnColorSelectedListener {
	final TextColorPickerClickListener clickListener;
	TextColorPickedListener(final TextColorPickerClickListener clickListener) {
		this.clickListener = clickListener;
	}
	@Override
	public void colorSelected(Integer i) {
        clickListener.activity.matnButton.setBackgroundColor(i);
        // Reassigns the activity's shared prefs field to the FontColor file before editing it.
        clickListener.activity.prefs =
            clickListener.activity.getApplicationContext().getSharedPreferences("FontColor", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = clickListener.activity.prefs.edit(); 
        // Masking drops alpha and %06X gives six uppercase hex digits, so 0xFF4488CC becomes
        // "#4488CC".
        edit.putString("fontcolor", String.format("#%06X", i & 0xFFFFFF));
        edit.commit();
	}
}
