/*
 * When the row box for the rotating row of checks 22 to 24 is tapped, the rows are saved only if
 * rowMultiplier returns exactly 1; otherwise a failure toast is shown and row box 8 is cleared.
 */
package com.games.zabin;

import android.view.View;

final class FirstRadioCheckListener implements View.OnClickListener {
    final r13radikal owner;

    FirstRadioCheckListener(r13radikal owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // a rotating row may only hold a single pick
        if (owner.rowMultiplier(owner.cellCheck22, owner.cellCheck23, owner.cellCheck24, 0) == 1) {
            owner.saveCurrentRows();
        } else {
            ToastHelper.showFailToast(owner.getApplicationContext(), "ردیف چرخشی رادیکالی حتما تک نظر باید باشد");
            owner.rowCheck8.setChecked(false);
        }
    }
}
