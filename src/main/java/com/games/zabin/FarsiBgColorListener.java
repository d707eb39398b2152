/*
 * Handles a colour chosen in the Farsi background picker: it paints bgFareeButton, then saves the
 * colour as fontbgcolor and a shifted copy as fontbgcoloryekdar in the FontColor preferences.
 */
package com.games.zabin;

import android.content.Context;
import android.content.SharedPreferences;

import com.buzzingandroid.ui.HSVColorPickerDialog;

class FarsiBgColorListener implements HSVColorPickerDialog.OnColorSelectedListener {
        final FarsiBgPickerClickListener pickerOwner;

        FarsiBgColorListener(FarsiBgPickerClickListener owner) {
            this.pickerOwner = owner;
        }

        public void colorSelected(Integer color) {
            pickerOwner.activity.bgFareeButton.setBackgroundColor(color.intValue());
            pickerOwner.activity.prefs = pickerOwner.activity.getApplicationContext().getSharedPreferences("FontColor", Context.MODE_PRIVATE);

            SharedPreferences.Editor edt = pickerOwner.activity.prefs.edit();
            edt.putString("fontbgcolor", String.format("#%06X", new Object[]{Integer.valueOf(color.intValue() & 16777215)}));
            // The copy adds 15 to the whole packed value before masking, so #FFFFCC becomes
            // #FFFFDB. A blue byte above 0xF0 carries into green, so #0000FA becomes #000109, and
            // white wraps to #00000E.
            edt.putString("fontbgcoloryekdar", String.format("#%06X", new Object[]{Integer.valueOf((color.intValue() + 15) & 16777215)}));
            edt.commit();
        }
    }
