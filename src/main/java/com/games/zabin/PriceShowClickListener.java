/*
 * On click, sets box9's drawable, stores totalCombinations() in slot2 and shows it as the gift
 * amount, never showing less than 960.
 */
package com.games.zabin;

import android.view.View;

class PriceShowClickListener implements View.OnClickListener {
    final r15p owner;

    PriceShowClickListener(final r15p panel) {
        owner = panel;
    }

    @Override
    public void onClick(View view) {
        owner.box9.setButtonDrawable(R.drawable.cb_selector);
        owner.slot2 = owner.totalCombinations();
        // For example, 1200 is shown as 1200, while 960 or 500 both show the fixed 960 text.
        if (owner.slot2 > 960) {

            owner.moneyLabel.setText(" مبلغ هدیه " + String.valueOf(owner.slot2) + " تومان ");
        } else {
            owner.moneyLabel.setText(" مبلغ هدیه  960  تومان ");

        }
    }
}
