/*
 * Opens an HSV colour picker for the Farsi background on the settingbook activity.
 * FarsiBgColorListener receives the pick and reaches the activity through this listener.
 */
package com.games.zabin;

import android.view.View;

import com.buzzingandroid.ui.HSVColorPickerDialog;

class FarsiBgPickerClickListener implements View.OnClickListener {
        final settingbook activity;

        FarsiBgPickerClickListener(settingbook activity) {
            this.activity = activity;
        }

        public void onClick(View v) {
            HSVColorPickerDialog cpd = new HSVColorPickerDialog(this.activity, -12285748, new FarsiBgColorListener(this));
            cpd.setTitle("انتخاب رنگ زمینه فارسی");
            cpd.show();
        }
    }
