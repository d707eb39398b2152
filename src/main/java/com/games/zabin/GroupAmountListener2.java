/*
 * Click handler for one amount option on r13group: it resets seat9's button drawable, stores
 * calculateTotal's result in scoreB and shows it in moneyText.
 */
package com.games.zabin;

import android.view.View;

class GroupAmountListener2 implements View.OnClickListener {
    final r13group owner;

    GroupAmountListener2(r13group activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View view) {
        owner.seat9.setButtonDrawable(R.drawable.cb_selector);
        owner.scoreB = owner.calculateTotal();
        // Display floor: 400 shows the fixed 960 text, while 2400 shows 2400.
        if (owner.scoreB > 960) {
            owner.moneyText.setText(" مبلغ هدیه " + String.valueOf(owner.scoreB) + " تومان ");
        } else {
            owner.moneyText.setText(" مبلغ هدیه  960  تومان ");
        }
    }
}
