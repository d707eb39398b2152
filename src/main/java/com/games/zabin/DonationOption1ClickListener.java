/*
 * Click handler that switches checkBox4 to the cb_selector drawable, recomputes the form total
 * into counter2 and shows it in moneyView.
 */
package com.games.zabin;

import android.view.View;

class DonationOption1ClickListener implements View.OnClickListener {

    final r15m form;

    DonationOption1ClickListener(r15m form) {
        this.form = form;
    }

    @Override
    public void onClick(View v) {
        form.checkBox4.setButtonDrawable(R.drawable.cb_selector);
        form.counter2 = form.calculateTotal();
        // counter2 keeps the real total and only the text is floored, so a total of 500 or 0 still
        // shows 960.
        if (form.counter2 > 960) {
            form.moneyView.setText(" مبلغ هدیه " + String.valueOf(form.counter2) + " تومان ");
        } else {
            form.moneyView.setText(" مبلغ هدیه  960  تومان ");
        }
    }
}
