/*
 * Handles a click on an option of the r13radikal screen. It re-applies cb_selector to cellCheck8,
 * saves computeTotal in spareCounterB and writes totalMoneyText. Totals above 960 are shown as
 * they are, and lower totals get the fixed 960 text.
 */
package com.games.zabin;

import android.view.View;

class RadikalOptionOneListener implements View.OnClickListener {
    final r13radikal activity;

    RadikalOptionOneListener(r13radikal activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.cellCheck8.setButtonDrawable(R.drawable.cb_selector);
        this.activity.spareCounterB = this.activity.computeTotal();
        if (this.activity.spareCounterB > 960) {
            this.activity.totalMoneyText.setText(" \u0645\u0628\u0644\u063a \u0647\u062f\u06cc\u0647 \u0641\u0631\u0645 \u067e\u0627\u06cc\u0647 " + String.valueOf(this.activity.spareCounterB) + " \u062a\u0648\u0645\u0627\u0646 ");
            this.activity.setRowsVisible(1);
        } else {
            this.activity.totalMoneyText.setText(" \u0645\u0628\u0644\u063a \u0647\u062f\u06cc\u0647 \u0641\u0631\u0645 \u067e\u0627\u06cc\u0647  960  \u062a\u0648\u0645\u0627\u0646 ");
            // Rows are shown whenever the total is positive: 1200 shows 1200 with 1, 40 shows the
            // 960 text with 1, and 0 shows it with 0.
            if (this.activity.spareCounterB > 0)
                this.activity.setRowsVisible(1);
            else
                this.activity.setRowsVisible(0);
        }
    }
}
