/*
 * Click handler that switches checkBox8 to the cb_selector drawable, recomputes the form total
 * into counter2 and shows it in moneyView.
 */
package com.games.zabin;

import android.view.View;

class DonationOption5ClickListener implements View.OnClickListener {
    final r15m form;
    DonationOption5ClickListener(r15m form1) {
        form = form1;
    }
    @Override
    public void onClick(View v) {
        form.checkBox8.setButtonDrawable(R.drawable.cb_selector);
        form.counter2 = form.calculateTotal();
        // counter2 keeps the real total and only the text is floored, so 500 still shows 960.
        if (form.counter2 > 960) {
            form.moneyView.setText(" مبلغ هدیه " + String.valueOf(form.counter2) + " تومان ");
        } else {
            form.moneyView.setText(" مبلغ هدیه  960  تومان ");
        }
    }
}
