/*
 * Handles a click on an option of the r13khord screen. It re-applies cb_selector to numberBox6,
 * saves computeTotal in slotCount and updates moneyLabel. A total above 960 is displayed as is;
 * otherwise the fixed 960 text is displayed.
 */
package com.games.zabin;

import android.view.View;

class KhordOptionTwoListener implements View.OnClickListener {
    final r13khord activity;

    KhordOptionTwoListener(r13khord activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.numberBox6.setButtonDrawable(R.drawable.cb_selector);
        this.activity.slotCount = this.activity.computeTotal();
        // Examples: 18000 shows 18000 and calls setRowsVisible(1); 961 shows 961 and calls
        // resetSelections; 100 shows the 960 text and resets; 0 or less only rewrites the label.
        if (this.activity.slotCount > 960) {
            this.activity.moneyLabel.setText(" \u0645\u0628\u0644\u063a \u0647\u062f\u06cc\u0647 \u0641\u0631\u0645 \u067e\u0627\u06cc\u0647 " + String.valueOf(this.activity.slotCount) + " \u062a\u0648\u0645\u0627\u0646 ");
            if (this.activity.slotCount > 15000)
                this.activity.setRowsVisible(1);
            else
                this.activity.resetSelections();
        } else {
            this.activity.moneyLabel.setText(" \u0645\u0628\u0644\u063a \u0647\u062f\u06cc\u0647 \u0641\u0631\u0645 \u067e\u0627\u06cc\u0647  960  \u062a\u0648\u0645\u0627\u0646 ");
            if (this.activity.slotCount > 0) {
                if (this.activity.slotCount > 15000)
                    this.activity.setRowsVisible(1);
                else
                    this.activity.resetSelections();
            }
        }
    }
}
