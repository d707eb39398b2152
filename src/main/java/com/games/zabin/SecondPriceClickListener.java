/*
 * Handles a tap on the second price box: it restyles that box, stores computeTotal in
 * spareCounterB, shows either the total or the 960 base text, and makes the rows visible for any
 * positive total.
 */
package com.games.zabin;

import android.view.View;

final class SecondPriceClickListener implements View.OnClickListener {
    final r13radikal owner;

    SecondPriceClickListener(r13radikal owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.cellCheck4.setButtonDrawable(R.drawable.cb_selector);
        owner.spareCounterB = owner.computeTotal();
        // A total of exactly 960 also takes the base-text branch, which shows the same amount.
        if (owner.spareCounterB > 960) {
            owner.totalMoneyText.setText(" مبلغ هدیه فرم پایه " + String.valueOf(owner.spareCounterB) + " تومان ");
            owner.setRowsVisible(1);
        } else {
            owner.totalMoneyText.setText(" مبلغ هدیه فرم پایه  960  تومان ");
            if (owner.spareCounterB > 0) {
                owner.setRowsVisible(1);
            } else {
                owner.setRowsVisible(0);
            }
        }
    }
}
