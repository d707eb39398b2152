/*
 * On click, switches the form's cell7 to the cb_selector drawable, then asks the form to recompute
 * its total.
 */
package com.games.zabin;

import android.view.View;

class CheckBoxThreeClickListener implements View.OnClickListener {
    final r15mradikal form;

    CheckBoxThreeClickListener(final r15mradikal form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        form.cell7.setButtonDrawable(R.drawable.cb_selector);
        form.updateTotal();
    }
}
