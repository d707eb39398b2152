/*
 * When clicked, checks reelCheck19, reelCheck20 and reelCheck21 through the activity's
 * rowMultiplier, with 0 as the fourth argument.
 */
package com.games.zabin;

import android.view.View;

class Choice5ClickListener implements View.OnClickListener {
    final r16pradikal activity;

    Choice5ClickListener(r16pradikal activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int sumRowV = activity.rowMultiplier(activity.reelCheck19, activity.reelCheck20, activity.reelCheck21, 0);
        // Only a result of exactly 1 runs validateSelection; any other value, such as 0 or 2,
        // shows a failure toast and unchecks lineCheck7.
        if (sumRowV == 1)
            activity.validateSelection();
        else {
            ToastHelper.showFailToast(activity.getApplicationContext(), "ردیف چرخشی رادیکالی حتما تک نظر باید باشد");
            activity.lineCheck7.setChecked(false);
        }
    }
}
