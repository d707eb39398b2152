/*
 * Restores the default fonts, colours, sizes and line spacing by overwriting the style keys in the
 * FontColor preferences with fixed values. It also writes the default Arabic colour into a
 * separate fonterabcolor preferences file, then leaves the settings screen. If a database name is
 * set, it reopens matn with the current settings; otherwise it only closes.
 */
package com.games.zabin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

class FontResetClickListener implements View.OnClickListener {
        final settingbook activity;

        FontResetClickListener(settingbook activity) {
            this.activity = activity;
        }

        public void onClick(View v) {
            SharedPreferences.Editor edt = activity.getApplicationContext().getSharedPreferences("FontColor", Context.MODE_PRIVATE).edit();
            edt.putString("fontarabic", "Neirizi.ttf");
            edt.putString("fontfarsi", "homa.ttf");
            edt.putString("fontcolor", "#000000");
            edt.putString("fonterabcolor", "#FF0000");
            edt.putString("fontbgcolor", "#FFFFCC");
            edt.putString("bierab", "0");
            edt.putString("fontbgcolorasli", "#D5FFD5");
            edt.putString("fontsize", "12");
            edt.putString("fontsizeasli", "24");
            edt.putString("fontbgcoloryekdar", "#f0f0bb");
            edt.putString("spacevertical", "180%");

            // commit writes synchronously, so the new values are stored before this screen is
            // left.
            edt.commit();


            // This second file has its own fonterabcolor key, which gets the same value just
            // written into FontColor.
            SharedPreferences.Editor edtarab = activity.getApplicationContext().getSharedPreferences("fonterabcolor", Context.MODE_PRIVATE).edit();
            edtarab.putString("fonterabcolor", "#FF0000");


            edtarab.commit();


            // When dbName is the string "0", no matn screen is started; only finish and the
            // transition run.
            if (!activity.dbName.equals("0")) {
                Intent i = new Intent(activity, matn.class);
                i.putExtra("seasett", activity.seasonSetting);
                i.putExtra("pagesett", activity.pageSetting);
                i.putExtra("page1sett", activity.firstPageSetting);
                i.putExtra("namesett", activity.nameSetting);
                i.putExtra("dbname", activity.dbName);
                i.putExtra("settingback", "1");
                activity.finish();
                activity.overridePendingTransition(R.anim.in, R.anim.out);
                activity.startActivity(i);
            } else {
                activity.finish();
                activity.overridePendingTransition(R.anim.in, R.anim.out);
            }

        }
    }
