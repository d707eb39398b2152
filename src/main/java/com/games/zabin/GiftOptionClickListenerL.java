/*
 * On a tap, gives box30 the checkbox selector look and recomputes the activity's slot2 from
 * totalCombinations.
 */
package com.games.zabin;

import android.view.View;

class GiftOptionClickListenerL implements View.OnClickListener {
    final r15p activity;

    GiftOptionClickListenerL(r15p activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.box30.setButtonDrawable(R.drawable.cb_selector);
        activity.slot2 = activity.totalCombinations();
        // Amounts of 960 or less show as 960, so 500 shows 960; larger amounts show as computed.
        if (activity.slot2 > 960)
            activity.moneyLabel.setText(" مبلغ هدیه " + String.valueOf(activity.slot2) + " تومان ");
        else
            activity.moneyLabel.setText(" مبلغ هدیه " + " 960 " +" تومان ");
    }

}
