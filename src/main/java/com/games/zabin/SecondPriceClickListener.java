package com.games.zabin;

import android.view.View;

/**
 * Same handling as the first price option, for cellCheck4.
 */
final class SecondPriceClickListener implements View.OnClickListener {
    final r13radikal owner;

    SecondPriceClickListener(r13radikal owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.cellCheck4.setButtonDrawable(R.drawable.cb_selector);
        owner.totalAmount = owner.computeTotal();
        if (owner.totalAmount > 960) {
            owner.totalMoneyText.setText(" مبلغ هدیه فرم پایه " + String.valueOf(owner.totalAmount) + " تومان ");
            r13radikal.applyPriceOption(owner, 1);
        } else {
            owner.totalMoneyText.setText(" مبلغ هدیه فرم پایه  960  تومان ");
            // Totals up to 960 are shown as the base amount; only a total of zero or below selects
            // option 0.
            if (owner.totalAmount > 0) {
                r13radikal.applyPriceOption(owner, 1);
            } else {
                r13radikal.applyPriceOption(owner, 0);
            }
        }
    }
}
