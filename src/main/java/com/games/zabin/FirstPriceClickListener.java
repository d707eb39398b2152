/*
 * Handles a tap on the first price box: it restyles that box, stores computeTotal in
 * spareCounterB, writes either that total or the 960 base text to the total label, and shows or
 * hides the rows through setRowsVisible.
 */
package com.games.zabin;

import android.view.View;

final class FirstPriceClickListener implements View.OnClickListener {
    final r13radikal owner;

    FirstPriceClickListener(r13radikal owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.cellCheck3.setButtonDrawable(R.drawable.cb_selector);
        owner.spareCounterB = owner.computeTotal();
        // For example, a total of 1500 is shown as is with rows visible, 500 shows the 960 base
        // text with rows visible, and 0 hides the rows.
        if (owner.spareCounterB > 960) {
            owner.totalMoneyText.setText(" مبلغ هدیه فرم پایه " + String.valueOf(owner.spareCounterB) + " تومان ");
            owner.setRowsVisible(1);
        } else {
            // below the base amount the base price is shown instead
            owner.totalMoneyText.setText(" مبلغ هدیه فرم پایه  960  تومان ");
            if (owner.spareCounterB > 0) {
                owner.setRowsVisible(1);
            } else {
                owner.setRowsVisible(0);
            }
        }
    }
}
