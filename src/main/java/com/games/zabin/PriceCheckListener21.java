/*
 * Reacts to a click on check box 21 by restoring its cb_selector drawable, recomputing the owner's
 * total into selectedCount and refreshing moneyText.
 */
package com.games.zabin;

import android.view.View;

class PriceCheckListener21 implements View.OnClickListener {

    final r13 owner;
    PriceCheckListener21(final r13 owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.checkBox21.setButtonDrawable(R.drawable.cb_selector);
        // Example: a total of 1200 is shown as is, while 960 or less shows 960.
        owner.selectedCount = owner.computeTotal();
        // the shown amount never goes below 960
        if (owner.selectedCount > 960)
            owner.moneyText.setText(" مبلغ هدیه " + String.valueOf(owner.selectedCount)
                    + " تومان ");
        else
            owner.moneyText.setText(" مبلغ هدیه  960  تومان ");

    }

}
