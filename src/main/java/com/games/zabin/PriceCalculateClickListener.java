package com.games.zabin;

import android.view.View;

/**
 * Listener for the first checkbox.
 * Recalculates the amount and updates the amount label; amounts up to 972 show the fixed base of 960.
 * Marks the amount state as set when the amount is positive.
 */
class PriceCalculateClickListener implements View.OnClickListener {
    private final r15pradikal activity;

    PriceCalculateClickListener(r15pradikal activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.cellBox1.setButtonDrawable(R.drawable.cb_selector);
        activity.formPrice = activity.computeTotal();
        // Only amounts above 972 are shown as computed; for example 500 shows 960, yet its state
        // is still set to 1 because it is positive.
        if (activity.formPrice > 972) {
            activity.moneyText.setText(" مبلغ هدیه فرم پایه " + String.valueOf(activity.formPrice) + " تومان ");
            activity.setRowsVisible(1);
        } else {
            activity.moneyText.setText(" مبلغ هدیه فرم پایه  960  تومان ");
            if (activity.formPrice > 0) {
                activity.setRowsVisible(1);
            } else {
                // Zero or negative amounts clear the state, though the label still reads 960.
                activity.setRowsVisible(0);
            }
        }
    }
}
