/*
 * Handles a colour chosen in the Arabic background picker: it paints bgButton with the colour,
 * then saves it as a #RRGGBB string under fontbgcolorasli in the FontColor preferences.
 */
package com.games.zabin;

import android.content.Context;
import android.content.SharedPreferences;

import com.buzzingandroid.ui.HSVColorPickerDialog;

class ArabicBgColorListener implements HSVColorPickerDialog.OnColorSelectedListener {
        final ArabicBgPickerClickListener pickerOwner;

        ArabicBgColorListener(ArabicBgPickerClickListener owner) {
            this.pickerOwner = owner;
        }

        public void colorSelected(Integer color) {
            pickerOwner.activity.bgButton.setBackgroundColor(color.intValue());
            pickerOwner.activity.prefs = pickerOwner.activity.getApplicationContext().getSharedPreferences("FontColor", Context.MODE_PRIVATE);

            SharedPreferences.Editor edt = pickerOwner.activity.prefs.edit();
            // The mask keeps only the low 24 RGB bits and drops alpha, so %06X always gives six
            // hex digits; for example 0xFF336699 is stored as #336699.
            edt.putString("fontbgcolorasli", String.format("#%06X", new Object[]{Integer.valueOf(color.intValue() & 16777215)}));
            edt.commit();
        }
    }
