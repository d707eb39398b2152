/*
 * Click handler that sets seat22's drawable to cb_selector, recomputes the shared group.scoreB
 * through calculateTotal, and shows the amount in moneyText.
 */
package com.games.zabin;

import android.view.View;

class OptionSelectListener08 implements View.OnClickListener {

    final r13group group;

    OptionSelectListener08(final r13group group) {
        this.group = group;
    }


    @Override
    public void onClick(View v) {
        this.group.seat22.setButtonDrawable(R.drawable.cb_selector);
        this.group.scoreB = this.group.calculateTotal();
        // A total above 960 is shown as is (1200 shows 1200); anything else, even 0, shows the
        // fixed 960 text.
        if (this.group.scoreB > 960)
            this.group.moneyText.setText(" مبلغ هدیه " + String.valueOf(this.group.scoreB) + " تومان ");
        else
            this.group.moneyText.setText(" مبلغ هدیه  960  تومان ");
    }
}
