/*
 * On a click, switches checkBox32 to cb_selector, sets the shared selectedCount from
 * computeTotal() and writes the amount into moneyText.
 */
package com.games.zabin;

import android.view.View;

class OptionPClickListener2 implements View.OnClickListener {

    final r13 activity;

    OptionPClickListener2( r13 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.checkBox32.setButtonDrawable(R.drawable.cb_selector);
        activity.selectedCount = activity.computeTotal();
        // Only totals strictly above 960 are shown as is. An exact 960, or 100, prints the fixed
        // 960.
        if (activity.selectedCount > 960) {
            activity.moneyText.setText(
                    " مبلغ هدیه "
                            + String.valueOf(activity.selectedCount)
                            + " تومان "
            );
        } else {
            activity.moneyText.setText(
                    " مبلغ هدیه "
                            + " 960 "
                            + " تومان "
            );
        }
    }
}
