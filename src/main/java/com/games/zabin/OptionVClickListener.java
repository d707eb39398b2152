/*
 * Restyles box40 with cb_selector, stores the activity's totalCombinations() in slot2 and shows
 * that amount in moneyLabel.
 */
package com.games.zabin;

import android.view.View;

class OptionVClickListener implements View.OnClickListener {
    final r15p activity;

    OptionVClickListener(r15p activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.box40.setButtonDrawable(R.drawable.cb_selector);
        activity.slot2 = activity.totalCombinations();
        // Only the text is floored: a total of 500 displays 972 while slot2 stays 500.
        if (activity.slot2 > 972)
            activity.moneyLabel.setText(" مبلغ هدیه " + String.valueOf(activity.slot2) + " تومان ");
        else
            activity.moneyLabel.setText(" مبلغ هدیه " + " 972 " +" تومان ");
    }

}
