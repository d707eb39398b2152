/*
 * On click, gives the form's cell5 the cb_selector drawable and then has the form recompute its
 * total.
 */
package com.games.zabin;

import android.view.View;

class CheckBoxOneClickListener implements View.OnClickListener {
    final r15mradikal form;

    CheckBoxOneClickListener(final r15mradikal form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        form.cell5.setButtonDrawable(R.drawable.cb_selector);
        form.updateTotal();
    }
}
