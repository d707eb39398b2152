/*
 * When clicked, checks reelCheck34, reelCheck35 and reelCheck36 through the activity's
 * rowMultiplier, with 0 as the fourth argument.
 */
package com.games.zabin;

import android.view.View;

class Choice10ClickListener implements View.OnClickListener {
    final r16pradikal activity;

    Choice10ClickListener(r16pradikal activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int sumRowV = activity.rowMultiplier(activity.reelCheck34, activity.reelCheck35, activity.reelCheck36, 0);
        // Only a result of exactly 1 runs validateSelection; any other value, such as 0 or 2,
        // shows a failure toast and unchecks lineCheck12.
        if (sumRowV == 1)
            activity.validateSelection();
        else {
            ToastHelper.showFailToast(activity.getApplicationContext(), "ردیف چرخشی رادیکالی حتما تک نظر باید باشد");
            activity.lineCheck12.setChecked(false);
        }
    }
}
