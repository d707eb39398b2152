/*
 * When the row box for the rotating row of checks 37 to 39 is tapped, a rowMultiplier result of 1
 * saves all rows; any other result shows a failure toast and unchecks row box 13.
 */
package com.games.zabin;

import android.view.View;

final class SixthRadioCheckListener implements View.OnClickListener {
    final r13radikal owner;

    SixthRadioCheckListener(r13radikal owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.rowMultiplier(owner.cellCheck37, owner.cellCheck38, owner.cellCheck39, 0) == 1) {
            owner.saveCurrentRows();
        } else {
            ToastHelper.showFailToast(owner.getApplicationContext(), "ردیف چرخشی رادیکالی حتما تک نظر باید باشد");
            owner.rowCheck13.setChecked(false);
        }
    }
}
