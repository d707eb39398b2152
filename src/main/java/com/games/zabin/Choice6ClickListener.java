/*
 * When clicked, checks reelCheck22, reelCheck23 and reelCheck24 through the activity's
 * rowMultiplier, with 0 as the fourth argument.
 */
package com.games.zabin;

import android.view.View;

class Choice6ClickListener implements View.OnClickListener {
    final r16pradikal activity;

    Choice6ClickListener(r16pradikal activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int sumRowV = activity.rowMultiplier(activity.reelCheck22, activity.reelCheck23, activity.reelCheck24, 0);
        // Only a result of exactly 1 runs validateSelection; any other value, such as 0 or 2,
        // shows a failure toast and unchecks lineCheck8.
        if (sumRowV == 1)
            activity.validateSelection();
        else {
            ToastHelper.showFailToast(activity.getApplicationContext(), "ردیف چرخشی رادیکالی حتما تک نظر باید باشد");
            activity.lineCheck8.setChecked(false);
        }
    }
}
