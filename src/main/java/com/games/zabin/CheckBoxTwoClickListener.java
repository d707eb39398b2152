/*
 * On click, gives the form's cell6 the cb_selector drawable and then has the form recompute its
 * total.
 */
package com.games.zabin;

import android.view.View;

class CheckBoxTwoClickListener implements View.OnClickListener {
    final r15mradikal form;

    CheckBoxTwoClickListener(final r15mradikal form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        form.cell6.setButtonDrawable(R.drawable.cb_selector);
        form.updateTotal();
    }
}
