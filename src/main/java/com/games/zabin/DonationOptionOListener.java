/*
 * Click handler for box7 that sets its cb_selector drawable, stores r16p's totalCombinations()
 * result in selectionHigh and shows it in moneyText with a floor of 960. A total of 0 displays
 * 960, while 2880 displays 2880.
 */
package com.games.zabin;

import android.view.View;

class DonationOptionOListener implements View.OnClickListener {
    final r16p activity;

    DonationOptionOListener(r16p activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.box7.setButtonDrawable(R.drawable.cb_selector);
        this.activity.selectionHigh = this.activity.totalCombinations();
        if (this.activity.selectionHigh > 960) {
            this.activity.moneyText.setText(" مبلغ هدیه " + String.valueOf(this.activity.selectionHigh) + " تومان ");
        } else {
            this.activity.moneyText.setText(" مبلغ هدیه  960  تومان ");
        }
    }
}
