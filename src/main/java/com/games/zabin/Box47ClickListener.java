/*
 * Click handler for box47 that sets its cb_selector drawable, then stores
 * activity.totalCombinations() in the shared selectionHigh and updates moneyText.
 */
package com.games.zabin;

import android.view.View;

class Box47ClickListener implements View.OnClickListener {
    final r16p activity;
    Box47ClickListener(r16p activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.box47.setButtonDrawable(R.drawable.cb_selector);
        activity.selectionHigh = activity.totalCombinations();
        // The floor here is 972 rather than 960: a total of 500 shows the fixed 972 text, and 1200
        // shows 1200.
        if (activity.selectionHigh > 972)
            activity.moneyText.setText(" مبلغ هدیه " + String.valueOf(activity.selectionHigh) + " تومان ");
        else
            activity.moneyText.setText(" مبلغ هدیه  972  تومان ");
    }
}
