/*
 * Handles clicks on r13khord's numberBox18: applies cb_selector, stores computeTotal() in
 * slotCount, then updates moneyLabel and the row selection from that total.
 */
package com.games.zabin;

import android.view.View;

class OptionClickListener10 implements View.OnClickListener {
    final r13khord activity;

    OptionClickListener10(r13khord activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.numberBox18.setButtonDrawable(R.drawable.cb_selector);
        this.activity.slotCount = this.activity.computeTotal();
        if (this.activity.slotCount > 960) {
            this.activity.moneyLabel.setText(" مبلغ هدیه فرم پایه " + String.valueOf(this.activity.slotCount) + " تومان ");
            // Above 15000 the rows are shown: a total of 20000 calls setRowsVisible(1), while 5000
            // calls resetSelections().
            if (this.activity.slotCount > 15000)
                this.activity.setRowsVisible(1);
            else
                this.activity.resetSelections();
        } else {
            this.activity.moneyLabel.setText(" مبلغ هدیه فرم پایه  960  تومان ");
            // Here slotCount is at most 960, so a total of 1 to 960 calls resetSelections(), and
            // zero or less changes only the label.
            if (this.activity.slotCount > 0) {
                if (this.activity.slotCount > 15000)
                    this.activity.setRowsVisible(1);
                else
                    this.activity.resetSelections();
            }
        }
    }
}
