/*
 * Click handler for choiceBox9 on the r14p form that sets its selector drawable and shows
 * computeTotal's result in moneyLabel.
 */
package com.games.zabin;

import android.view.View;

class Option6ClickListener implements View.OnClickListener {
    final r14p form;

    Option6ClickListener(r14p donationActivity) {
        this.form = donationActivity;
    }

    @Override
    public void onClick(View view) {
        form.choiceBox9.setButtonDrawable(R.drawable.cb_selector);
        form.counterAD = form.computeTotal();
        // counterAD is stored on the form, and totals of 960 or less display a fixed 960.
        if (form.counterAD > 960) {
            form.moneyLabel.setText(" مبلغ هدیه " + String.valueOf(form.counterAD) + " تومان ");
        } else {
            form.moneyLabel.setText(" مبلغ هدیه  960  تومان ");
        }
    }
}
