/*
 * Click handler for checkBox4 on the r14m form that sets its selector drawable and shows the
 * recomputed payout in moneyLabel.
 */
package com.games.zabin;

import android.view.View;

class Option1ClickListener implements View.OnClickListener {
    final r14m form;

    Option1ClickListener(r14m formActivity) {
        this.form = formActivity;
    }

    @Override
    public void onClick(View view) {
        form.checkBox4.setButtonDrawable(R.drawable.cb_selector);
        form.resultCount = form.computePayout();
        // Totals of 960 or less show a fixed 960 instead; 500 displays 960.
        if (form.resultCount > 960) {
            form.moneyLabel.setText(" مبلغ هدیه " + String.valueOf(form.resultCount) + " تومان ");
        } else {
            form.moneyLabel.setText(" مبلغ هدیه  960  تومان ");
        }
    }
}
