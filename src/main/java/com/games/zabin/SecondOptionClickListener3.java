/*
 * When clicked, sets the cb_selector drawable on the form's reelCheck7 box and then asks the form
 * to update its total label.
 */
package com.games.zabin;

import android.view.View;

class SecondOptionClickListener3 implements View.OnClickListener {
    final r16pradikal form;

    SecondOptionClickListener3(r16pradikal form) {
        this.form = form;
    }

    @Override
    public void onClick(View v) {
        form.reelCheck7.setButtonDrawable(R.drawable.cb_selector);
        form.updateTotalLabel();
    }
}
