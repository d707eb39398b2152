/*
 * Restyles box39 with cb_selector, stores the activity's totalCombinations() in slot2 and shows
 * that amount in moneyLabel.
 */
package com.games.zabin;

import android.view.View;

class OptionUClickListener implements View.OnClickListener {
    final r15p activity;

    OptionUClickListener(r15p activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.box39.setButtonDrawable(R.drawable.cb_selector);
        activity.slot2 = activity.totalCombinations();
        // Only the text is floored: a total of 500 displays 960 while slot2 stays 500.
        if (activity.slot2 > 960)
            activity.moneyLabel.setText(" مبلغ هدیه " + String.valueOf(activity.slot2) + " تومان ");
        else
            activity.moneyLabel.setText(" مبلغ هدیه " + " 960 " +" تومان ");
    }
}
