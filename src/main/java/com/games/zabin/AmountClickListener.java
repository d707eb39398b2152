/*
 * Whenever clicked, computes the amount with calculateOdds, stores it in spareCounterB and writes
 * it into moneyView as a gift amount label in toman.
 */
package com.games.zabin;

import android.view.View;

class AmountClickListener implements View.OnClickListener {
    final r20pm host;

    AmountClickListener(r20pm host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.spareCounterB = host.calculateOdds();
        // The test is strict, so 1037 itself and anything below it, zero included, display the
        // fixed 1037 text. For example, 1500 shows 1500 and 900 shows 1037.
        if (host.spareCounterB > 1037) {
            host.moneyView.setText(" مبلغ هدیه " + String.valueOf(host.spareCounterB) + " تومان ");
        } else {
            host.moneyView.setText(" مبلغ هدیه  1037  تومان ");
        }
    }
}
