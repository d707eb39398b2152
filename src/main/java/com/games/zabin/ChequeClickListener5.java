/*
 * On a click, restyles cellCheck18, stores computeTotal() in spareCounterB, and updates
 * totalMoneyText and row visibility from that value.
 */
package com.games.zabin;

import android.view.View;

class ChequeClickListener5 implements View.OnClickListener {
    final r13radikal form;

    ChequeClickListener5(r13radikal form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        this.form.cellCheck18.setButtonDrawable(R.drawable.cb_selector);
        this.form.spareCounterB = this.form.computeTotal();
        // Totals above 960 are shown as computed, otherwise the text shows a fixed 960; for
        // example, 960 shows 960 with rows visible, while 0 also hides the rows.
        if (this.form.spareCounterB > 960) {
            this.form.totalMoneyText.setText(" مبلغ هدیه فرم پایه " + String.valueOf(this.form.spareCounterB) + " تومان ");
            this.form.setRowsVisible(1);
        } else {
            this.form.totalMoneyText.setText(" مبلغ هدیه فرم پایه  960  تومان ");
            if (this.form.spareCounterB > 0) {
                this.form.setRowsVisible(1);
            } else {
                this.form.setRowsVisible(0);
            }
        }

    }
}
