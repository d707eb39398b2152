package com.games.zabin;

import android.view.View;

/**
 * Click handler that sets cell12 to the cb_selector drawable, then has the form recompute its
 * total through updateTotal.
 */
class RadicalOption5ClickListener implements View.OnClickListener {
    final r15mradikal form;
    RadicalOption5ClickListener(r15mradikal form1) {
        form = form1;
    }
    @Override
    public void onClick(View v) {
        form.cell12.setButtonDrawable(R.drawable.cb_selector);
        form.updateTotal();
    }
}
