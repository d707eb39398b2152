/*
 * Handles clicks on the form's checkBox42: sets its button drawable, saves calculateTotal() into
 * counter2, and writes counter2 to moneyView, with 972 as the lowest amount shown.
 */
package com.games.zabin;

import android.view.View;

class PriceOption972ListenerY implements View.OnClickListener {
    final r15m form;

    PriceOption972ListenerY(r15m form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        PriceOption972ListenerY.this.form.checkBox42.setButtonDrawable(R.drawable.cb_selector);
        r15m current = PriceOption972ListenerY.this.form;
        current.counter2 = current.calculateTotal();
        // A total of 1200 shows 1200, while 500 or exactly 972 shows the fixed 972 text; counter2
        // keeps the real total.
        if(PriceOption972ListenerY.this.form.counter2 > 972) {
            PriceOption972ListenerY.this.form.moneyView.setText(" مبلغ هدیه " + String.valueOf(PriceOption972ListenerY.this.form.counter2) + " تومان ");
        } else {
            PriceOption972ListenerY.this.form.moneyView.setText(" مبلغ هدیه  972  تومان ");
        }

    }
}
