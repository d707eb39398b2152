/*
 * Each click restores reelCheck1's cb_selector drawable, stores computeTotal() in baseAmount, and
 * then picks both the amount label and whether the rows are shown from that value.
 */
package com.games.zabin;

import android.view.View;

class PriceDisplayClickListener implements View.OnClickListener {
    final r16pradikal activity;
    PriceDisplayClickListener(r16pradikal activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        activity.reelCheck1.setButtonDrawable(R.drawable.cb_selector);
        activity.baseAmount = activity.computeTotal();
        // Example: a total of 1000 is shown as is with rows visible; 500 shows the fixed 960 label
        // with rows visible; 0 or less shows the same label but hides the rows.
        if (activity.baseAmount > 972) { activity.totalAmountText.setText(" مبلغ هدیه فرم پایه " + String.valueOf(activity.baseAmount) + " تومان "); activity.setRowsVisible(1); }
        else { activity.totalAmountText.setText(" مبلغ هدیه فرم پایه  960  تومان "); if (activity.baseAmount > 0) activity.setRowsVisible(1); else activity.setRowsVisible(0); }
    }
}
