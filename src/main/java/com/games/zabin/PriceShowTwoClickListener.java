/*
 * On click, sets box10's drawable, stores totalCombinations() in slot2 and shows that as the gift
 * amount, with 960 as the lowest amount shown.
 */
package com.games.zabin;

import android.view.View;

class PriceShowTwoClickListener implements View.OnClickListener {
    final r15p owner;

    PriceShowTwoClickListener(final r15p panel) {
        owner = panel;
    }

    @Override
    public void onClick(View view) {
        owner.box10.setButtonDrawable(R.drawable.cb_selector);
        owner.slot2 = owner.totalCombinations();
        // For example, 1000 appears as 1000, while a total of 960 or below falls to the fixed 960
        // text.
        if (owner.slot2 > 960) {

            owner.moneyLabel.setText(" مبلغ هدیه " + String.valueOf(owner.slot2) + " تومان ");
        } else {
            owner.moneyLabel.setText(" مبلغ هدیه  960  تومان ");

        }
    }
}
