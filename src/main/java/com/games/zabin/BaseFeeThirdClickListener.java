/*
 * Gives cell4 the cb_selector drawable again, refreshes the shared total through computeTotalWays,
 * and labels the amount. It then moves to gotoSelectWinnerList(1) when that total exceeds
 * priceLimit, or calls resetSelections otherwise.
 */
package com.games.zabin;

import android.view.View;

class BaseFeeThirdClickListener implements android.view.View.OnClickListener {

    final r16khord host;

    BaseFeeThirdClickListener(r16khord picker_activity) {
        host = picker_activity;
    }

    @Override
    public void onClick(View view) {
        host.cell4.setButtonDrawable(R.drawable.cb_selector);
        host.total = host.computeTotalWays();
        if (host.total > 960) {
            host.moneyLabel.setText(" مبلغ هدیه فرم پایه " + String.valueOf(host.total) + " تومان ");
            if (host.total > host.priceLimit) {
                host.gotoSelectWinnerList(1);
            } else {
                host.resetSelections();
            }

        } else {
            // The label is pinned at 960 here while total keeps its lower value. A zero total
            // leaves the host's selection state untouched.
            host.moneyLabel.setText(" مبلغ هدیه فرم پایه  960  تومان ");
            if (host.total > 0) {
                if (host.total > host.priceLimit) {
                    host.gotoSelectWinnerList(1);
                } else {
                    host.resetSelections();
                }
            }
        }

    }

}
