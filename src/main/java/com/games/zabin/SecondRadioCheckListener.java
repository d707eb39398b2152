/*
 * When the row box for the rotating row of checks 25 to 27 is tapped, a rowMultiplier result of 1
 * saves all rows; any other result shows a failure toast and unchecks row box 9.
 */
package com.games.zabin;

import android.view.View;

final class SecondRadioCheckListener implements View.OnClickListener {
    final r13radikal owner;

    SecondRadioCheckListener(r13radikal owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.rowMultiplier(owner.cellCheck25, owner.cellCheck26, owner.cellCheck27, 0) == 1) {
            owner.saveCurrentRows();
        } else {
            ToastHelper.showFailToast(owner.getApplicationContext(), "ردیف چرخشی رادیکالی حتما تک نظر باید باشد");
            owner.rowCheck9.setChecked(false);
        }
    }
}
