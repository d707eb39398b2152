package com.games.zabin;

import android.view.View;

/**
 * Click handler for cell12 of r16khord: swaps the cell's drawable, recomputes form.total and
 * shows the gift amount (never below 960); above priceLimit the row boxes are shown, otherwise the
 * row selections are reset.
 */
class CheckBoxClickListener02 implements View.OnClickListener {
    final r16khord form;

    CheckBoxClickListener02(r16khord form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        form.cell12.setButtonDrawable(R.drawable.cb_selector);
        form.total = form.computeTotalWays();
        // Only the label is floored at 960; form.total keeps the computed value, and that value is
        // what priceLimit is compared with.
        if (form.total > 960) {
            form.moneyLabel.setText(" مبلغ هدیه فرم پایه " + String.valueOf(form.total) + " تومان ");
        } else {
            form.moneyLabel.setText(" مبلغ هدیه فرم پایه  960  تومان ");
        }
        // A total of zero or less leaves the row boxes and the selections as they are.
        if (form.total > 0) {
            if (form.total > form.priceLimit) {
                form.gotoSelectWinnerList(1);
            } else {
                form.resetSelections();
            }
        }
    }
}
