/*
 * Leaves the settings screen without changing any preference and starts matn again. It passes back
 * the season, page, first-page and name settings and the database name that settingbook holds.
 */
package com.games.zabin;

import android.content.Intent;
import android.view.View;

class CancelSettingsClickListener implements View.OnClickListener {
        final settingbook activity;

        CancelSettingsClickListener(settingbook activity) {
            this.activity = activity;
        }

        public void onClick(View v) {
            activity.finish();
            activity.overridePendingTransition(R.anim.in, R.anim.out);
            Intent i = new Intent(activity, matn.class);
            i.putExtra("seasett", activity.seasonSetting);
            i.putExtra("pagesett", activity.pageSetting);
            i.putExtra("page1sett", activity.firstPageSetting);
            i.putExtra("namesett", activity.nameSetting);
            i.putExtra("dbname", activity.dbName);
            // Both this handler and the reset handler set settingback to "1" whenever they return
            // to matn.
            i.putExtra("settingback", "1");

            activity.startActivity(i);
        }
    }
