/*
 * Click handler for box3 that sets its cb_selector drawable, then stores
 * activity.totalCombinations() in the shared selectionHigh and updates moneyText.
 */
package com.games.zabin;

import android.view.View;

class Box3ClickListener implements View.OnClickListener {
    final r16p activity;
    Box3ClickListener(r16p activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.box3.setButtonDrawable(R.drawable.cb_selector);
        activity.selectionHigh = activity.totalCombinations();
        // The shown amount never drops below 960: a total of 500 shows the fixed 960 text, and
        // 1200 shows 1200.
        if (activity.selectionHigh > 960)
            activity.moneyText.setText(" مبلغ هدیه " + String.valueOf(activity.selectionHigh) + " تومان ");
        else
            activity.moneyText.setText(" مبلغ هدیه  960  تومان ");
    }
}
