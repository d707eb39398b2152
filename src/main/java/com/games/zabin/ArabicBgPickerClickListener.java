/*
 * Opens an HSV colour picker for the Arabic background on the settingbook activity.
 * ArabicBgColorListener receives the chosen colour and reaches the activity through this
 * listener's activity field.
 */
package com.games.zabin;

import android.view.View;

import com.buzzingandroid.ui.HSVColorPickerDialog;

class ArabicBgPickerClickListener implements View.OnClickListener {
        final settingbook activity;

        ArabicBgPickerClickListener(settingbook activity) {
            this.activity = activity;
        }

        public void onClick(View v) {
            HSVColorPickerDialog cpd = new HSVColorPickerDialog(this.activity, -12285748, new ArabicBgColorListener(this));
            cpd.setTitle(" انتخاب رنگ زمینه عربی");
            cpd.show();
        }
    }
