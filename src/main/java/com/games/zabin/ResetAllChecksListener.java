/*
 * Returns the r15mradikal screen to an empty selection on click. It zeroes totalPrice, unchecks
 * all 45 cell boxes and all 15 row boxes, and then calls setRowsVisible(0).
 * TotalPriceClickListener passes that same argument when the computed total is zero or less. Only
 * check states change: button drawables, moneyText and the rowState array are left as they are.
 */
package com.games.zabin;

import android.view.View;

class ResetAllChecksListener implements View.OnClickListener {
    final r15mradikal activity;

    ResetAllChecksListener(r15mradikal activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view){
        // The total is written directly rather than through computeTotal. Any text already showing
        // a price stays until another handler rewrites it.
        activity.totalPrice = 0;
        // The cells run from cell1 to cell45 across these lines. A cell added to the activity must
        // also be unchecked here, or its check survives the reset.
        activity.cell1.setChecked(false); activity.cell2.setChecked(false); activity.cell3.setChecked(false); activity.cell4.setChecked(false); activity.cell5.setChecked(false); activity.cell6.setChecked(false); activity.cell7.setChecked(false); activity.cell8.setChecked(false); activity.cell9.setChecked(false); activity.cell10.setChecked(false);
        activity.cell11.setChecked(false); activity.cell12.setChecked(false); activity.cell13.setChecked(false); activity.cell14.setChecked(false); activity.cell15.setChecked(false); activity.cell16.setChecked(false); activity.cell17.setChecked(false); activity.cell18.setChecked(false); activity.cell19.setChecked(false); activity.cell20.setChecked(false);
        activity.cell21.setChecked(false); activity.cell22.setChecked(false); activity.cell23.setChecked(false); activity.cell24.setChecked(false); activity.cell25.setChecked(false); activity.cell26.setChecked(false); activity.cell27.setChecked(false); activity.cell28.setChecked(false); activity.cell29.setChecked(false); activity.cell30.setChecked(false);
        activity.cell31.setChecked(false); activity.cell32.setChecked(false); activity.cell33.setChecked(false); activity.cell34.setChecked(false); activity.cell35.setChecked(false); activity.cell36.setChecked(false); activity.cell37.setChecked(false); activity.cell38.setChecked(false); activity.cell39.setChecked(false); activity.cell40.setChecked(false);
        activity.cell41.setChecked(false); activity.cell42.setChecked(false); activity.cell43.setChecked(false); activity.cell44.setChecked(false); activity.cell45.setChecked(false);
        // The row boxes are cleared apart from the cells. ValidateRotationListener also unchecks
        // rowCheck1 on its own when its first-row test fails.
        activity.rowCheck1.setChecked(false); activity.rowCheck2.setChecked(false); activity.rowCheck3.setChecked(false); activity.rowCheck4.setChecked(false); activity.rowCheck5.setChecked(false); activity.rowCheck6.setChecked(false); activity.rowCheck7.setChecked(false); activity.rowCheck8.setChecked(false); activity.rowCheck9.setChecked(false); activity.rowCheck10.setChecked(false);
        activity.rowCheck11.setChecked(false); activity.rowCheck12.setChecked(false); activity.rowCheck13.setChecked(false); activity.rowCheck14.setChecked(false); activity.rowCheck15.setChecked(false);
        // This comes after every uncheck, so the rows are hidden only once the boxes in them are
        // already cleared.
        activity.setRowsVisible(0);
    }
}
