/*
 * Saves the settingbook screen's choices into the FontColor preferences file and then leaves the
 * screen. The Arabic and Farsi font files come from whichever radio button is checked, the erab
 * checkbox sets a flag and a fixed color, and the two seek bars give text size and vertical
 * spacing, which are also kept in static fields of settingbook. When dbName is not "0", matn is
 * started with the activity's settings fields plus settingback "1"; otherwise the screen just
 * closes.
 */
package com.games.zabin;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;
import android.content.Context;

class SaveSettingsClickListener implements View.OnClickListener {
	final settingbook activity;

	SaveSettingsClickListener(final settingbook activity) {
		this.activity = activity;
	}
	public void onClick(View view) {
        activity.prefs = activity.getApplicationContext().getSharedPreferences("FontColor", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = activity.prefs.edit();
        // defaultFont plus ".ttf" is kept only when no Arabic radio button is checked, because a
        // checked one overwrites the same key below.
        edit.putString("fontarabic", activity.defaultFont + ".ttf");
        if (activity.defaultFont.equals(".ttf")) {
            activity.typeface = null;
        } else {
            activity.typeface = Typeface.createFromAsset(activity.getAssets(), activity.defaultFont + ".ttf");
        }
        if (activity.neiriziRadio.isChecked()) {
            edit.putString("fontarabic", "Neirizi.ttf");
        } else if (activity.adobeArabicRadio.isChecked()) {
            edit.putString("fontarabic", "adobearabic.ttf");
        } else if (activity.qalamRadio.isChecked()) {
            edit.putString("fontarabic", "Qalam.ttf");
        } else if (activity.tradoRadio.isChecked()) {
            edit.putString("fontarabic", "trado.ttf");
        }
        if (activity.nazaninRadio.isChecked()) {
            edit.putString("fontfarsi", "BNazanin.otf");
        } else if (activity.zarRadio.isChecked()) {
            edit.putString("fontfarsi", "zar.otf");
        } else if (activity.yekanRadio.isChecked()) {
            edit.putString("fontfarsi", "yekan.otf");
        } else if (activity.homaRadio.isChecked()) {
            edit.putString("fontfarsi", "homa.ttf");
        }
        // Checked writes bierab "1" with black and unchecked writes "0" with red; this
        // fonterabcolor lives in FontColor, apart from the separate fonterabcolor file that
        // ArabColorPickedListener writes.
        if (activity.erabCheckBox.isChecked()) {
            edit.putString("bierab", "1");
            edit.putString("fonterabcolor", "#000000");
        } else {
            edit.putString("bierab", "0");
            edit.putString("fonterabcolor", "#FF0000");
        }
        // A bar value below 15 is raised to 15 on the bar itself before it is read, so the stored
        // size is at least 15.
        if (activity.sizeSeekBar.getProgress() < 15) {
            activity.sizeSeekBar.setProgress(15);
        }
        edit.putString("fontsizeasli", String.valueOf(activity.sizeSeekBar.getProgress()));
        // fontsize is half the bar value by integer division, e.g. 25 gives fontsizeasli "25" and
        // fontsize "12".
        edit.putString("fontsize", String.valueOf(activity.sizeSeekBar.getProgress() / 2));
        settingbook.defaultSize = activity.sizeSeekBar.getProgress();
        if (activity.sizeSeekBar.getProgress() < 7) {
            activity.sizeSeekBar.setProgress(7);
        }
        // Spacing is stored as the bar value times 18 with a percent sign, so 3 becomes "54%".
        edit.putString("spacevertical", String.valueOf(activity.spaceSeekBar.getProgress() * 18) + "%");
        settingbook.defaultSpace = activity.spaceSeekBar.getProgress();
        // commit writes synchronously, so all keys are saved before the next activity is started.
        edit.commit();
        ToastHelper.showSuccessToast(activity.getApplicationContext(), " ذخیره شد ");
            // The next screen receives the activity's season, page, first page, name and dbName
            // fields as extras, plus settingback "1".
            if (!activity.dbName.equals("0") ) {
                Intent i = new Intent(activity, matn.class);
                i.putExtra("seasett", activity.seasonSetting);
                i.putExtra("pagesett", activity.pageSetting);
                i.putExtra("page1sett", activity.firstPageSetting);
                i.putExtra("namesett", activity.nameSetting);
                i.putExtra("dbname", activity.dbName);
                i.putExtra("settingback", "1");
                activity.finish();
                // Called right after finish, so the in and out animations are used for this
                // transition.
                activity.overridePendingTransition(R.anim.in, R.anim.out);
                activity.startActivity(i);
            } else {
                activity.finish();
                activity.overridePendingTransition(R.anim.in, R.anim.out);
            }
	}
}
