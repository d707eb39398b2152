/*
 * Handles a tap on one option box of the shared r16khord form. It updates moneyLabel, then calls
 * either gotoSelectWinnerList(1) or resetSelections(), depending on how the new total compares
 * with form.priceLimit.
 */
package com.games.zabin;

import android.view.View;
import android.widget.TextView;

/**
 * Click handler for one option box. It swaps cell40's drawable, then recomputes form.total from
 * all current selections before deciding anything.
 */
class TwelfthOptionClickListener implements View.OnClickListener {
    final r16khord form;

    TwelfthOptionClickListener(r16khord form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        form.cell40.setButtonDrawable(R.drawable.cb_selector);
        form.total = form.computeTotalWays();
        // Above 960 the label shows the real total. For example, a total of 1440 with priceLimit
        // 2000 shows 1440 and calls resetSelections().
        if (form.total > 960) {
            TextView textView = form.moneyLabel;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(" مبلغ هدیه فرم پایه ");
            stringBuilder.append(String.valueOf(form.total));
            stringBuilder.append(" تومان ");
            textView.setText(stringBuilder.toString());
            if (form.total > form.priceLimit) {
                form.gotoSelectWinnerList(1);
                return;
            } else {
                form.resetSelections();
                return;
            }
        }
        // At or below 960 the label shows the fixed 960 text, but the check below still uses the
        // real total.
        form.moneyLabel.setText(" مبلغ هدیه فرم پایه  960  تومان ");
        // A total of zero or less only updates the label; it neither navigates nor resets.
        if (form.total > 0) {
            if (form.total > form.priceLimit) {
                form.gotoSelectWinnerList(1);
            } else {
                form.resetSelections();
            }
        }
    }
}
