/*
 * When the row box for the rotating row of checks 31 to 33 is tapped, a rowMultiplier result of 1
 * saves all rows; any other result shows a failure toast and unchecks row box 11.
 */
package com.games.zabin;

import android.view.View;

final class FourthRadioCheckListener implements View.OnClickListener {
    final r13radikal owner;

    FourthRadioCheckListener(r13radikal owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.rowMultiplier(owner.cellCheck31, owner.cellCheck32, owner.cellCheck33, 0) == 1) {
            owner.saveCurrentRows();
        } else {
            ToastHelper.showFailToast(owner.getApplicationContext(), "ردیف چرخشی رادیکالی حتما تک نظر باید باشد");
            owner.rowCheck11.setChecked(false);
        }
    }
}
