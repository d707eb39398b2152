/*
 * When clicked, checks reelCheck10, reelCheck11 and reelCheck12 through the activity's
 * rowMultiplier, with 0 as the fourth argument.
 */
package com.games.zabin;

import android.view.View;

class Choice2ClickListener implements View.OnClickListener {
    final r16pradikal activity;

    Choice2ClickListener(r16pradikal activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int sumRowV = activity.rowMultiplier(activity.reelCheck10, activity.reelCheck11, activity.reelCheck12, 0);
        // Only a result of exactly 1 runs validateSelection; any other value, such as 0 or 2,
        // shows a failure toast and unchecks lineCheck4.
        if (sumRowV == 1)
            activity.validateSelection();
        else {
            ToastHelper.showFailToast(activity.getApplicationContext(), "ردیف چرخشی رادیکالی حتما تک نظر باید باشد");
            activity.lineCheck4.setChecked(false);
        }
    }
}
