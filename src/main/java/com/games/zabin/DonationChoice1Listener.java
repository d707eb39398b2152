/*
 * Click handler for one donation choice: it resets checkBox4's button drawable, stores
 * computeTotal's result in selectedCount and shows that amount in moneyText.
 */
package com.games.zabin;

import android.view.View;

class DonationChoice1Listener implements View.OnClickListener {
    final r13 owner;

    DonationChoice1Listener(r13 activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View view) {
        owner.checkBox4.setButtonDrawable(R.drawable.cb_selector);
        owner.selectedCount = owner.computeTotal();
        // Display floor: a result of 500 shows the fixed 960 text, while 1200 shows 1200.
        if (owner.selectedCount > 960) {
            owner.moneyText.setText(" مبلغ هدیه " + String.valueOf(owner.selectedCount) + " تومان ");
        } else {
            owner.moneyText.setText(" مبلغ هدیه  960  تومان ");
        }
    }
}
