/*
 * Handles clicks on the form's checkBox31: sets its button drawable, saves calculateTotal() into
 * counter2, and writes counter2 to moneyView, with 960 as the lowest amount shown.
 */
package com.games.zabin;

import android.view.View;

class PriceOption960ListenerN implements View.OnClickListener {
    final r15m form;

    PriceOption960ListenerN(r15m form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        PriceOption960ListenerN.this.form.checkBox31.setButtonDrawable(R.drawable.cb_selector);
        r15m current = PriceOption960ListenerN.this.form;
        current.counter2 = current.calculateTotal();
        // A total of 1200 shows 1200, while 500 or exactly 960 shows the fixed 960 text; counter2
        // keeps the real total.
        if(PriceOption960ListenerN.this.form.counter2 > 960) {
            PriceOption960ListenerN.this.form.moneyView.setText(" مبلغ هدیه " + String.valueOf(PriceOption960ListenerN.this.form.counter2) + " تومان ");
        } else {
            PriceOption960ListenerN.this.form.moneyView.setText(" مبلغ هدیه  960  تومان ");
        }

    }
}
