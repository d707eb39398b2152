/*
 * When the row box for the rotating row of checks 28 to 30 is tapped, a rowMultiplier result of 1
 * saves all rows; any other result shows a failure toast and unchecks row box 10.
 */
package com.games.zabin;

import android.view.View;

final class ThirdRadioCheckListener implements View.OnClickListener {
    final r13radikal owner;

    ThirdRadioCheckListener(r13radikal owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.rowMultiplier(owner.cellCheck28, owner.cellCheck29, owner.cellCheck30, 0) == 1) {
            owner.saveCurrentRows();
        } else {
            ToastHelper.showFailToast(owner.getApplicationContext(), "ردیف چرخشی رادیکالی حتما تک نظر باید باشد");
            owner.rowCheck10.setChecked(false);
        }
    }
}
