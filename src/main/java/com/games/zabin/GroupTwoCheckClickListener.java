package com.games.zabin;

import android.view.View;

/**
 * Line 2 follows the same rule as line 1, but for reels 4 to 6.
 */
class GroupTwoCheckClickListener implements View.OnClickListener {
    final r16pradikal activity;
    GroupTwoCheckClickListener(r16pradikal activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        // The same trailing 0 is used. If rowMultiplier is not 1, only lineCheck2 is reverted, not the
        // other lines.
        if (activity.rowMultiplier(activity.reelCheck4, activity.reelCheck5, activity.reelCheck6, 0) == 1) activity.validateSelection();
        else { ToastHelper.showFailToast(activity.getApplicationContext(), "ردیف چرخشی رادیکالی حتما تک نظر باید باشد"); activity.lineCheck2.setChecked(false); }
    }
}
