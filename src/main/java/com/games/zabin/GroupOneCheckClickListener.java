package com.games.zabin;

import android.view.View;

/**
 * Line 1 may stay checked only when rowMultiplier gives exactly 1 for reels 1 to 3. Otherwise it is
 * unchecked again.
 */
class GroupOneCheckClickListener implements View.OnClickListener {
    final r16pradikal activity;
    GroupOneCheckClickListener(r16pradikal activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        // The trailing 0 is passed through as rowMultiplier expects. Any code other than 1 undoes the
        // click on the checkbox.
        if (activity.rowMultiplier(activity.reelCheck1, activity.reelCheck2, activity.reelCheck3, 0) == 1) activity.validateSelection();
        else { ToastHelper.showFailToast(activity.getApplicationContext(), "ردیف چرخشی رادیکالی حتما تک نظر باید باشد"); activity.lineCheck1.setChecked(false); }
    }
}
