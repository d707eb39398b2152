/*
 * Handles clicks on r15p's box38 by applying cb_selector, storing totalCombinations() in slot2 and
 * rewriting moneyLabel.
 */
package com.games.zabin;

import android.view.View;

class GiftOptionClickListenerT2 implements View.OnClickListener {
    final r15p activity;

    GiftOptionClickListenerT2(r15p activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.box38.setButtonDrawable(R.drawable.cb_selector);
        activity.slot2 = activity.totalCombinations();
        // Only the label is floored at 960: a total of 500 shows 960 yet slot2 stays 500.
        if (activity.slot2 > 960)
            activity.moneyLabel.setText(" مبلغ هدیه " + String.valueOf(activity.slot2) + " تومان ");
        else
            activity.moneyLabel.setText(" مبلغ هدیه " + " 960 " +" تومان ");
    }

}
