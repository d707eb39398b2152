/*
 * When the row box for the rotating row of checks 34 to 36 is tapped, a rowMultiplier result of 1
 * saves all rows; any other result shows a failure toast and unchecks row box 12.
 */
package com.games.zabin;

import android.view.View;

final class FifthRadioCheckListener implements View.OnClickListener {
    final r13radikal owner;

    FifthRadioCheckListener(r13radikal owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.rowMultiplier(owner.cellCheck34, owner.cellCheck35, owner.cellCheck36, 0) == 1) {
            owner.saveCurrentRows();
        } else {
            ToastHelper.showFailToast(owner.getApplicationContext(), "ردیف چرخشی رادیکالی حتما تک نظر باید باشد");
            owner.rowCheck12.setChecked(false);
        }
    }
}
