package com.games.zabin;

import android.view.View;

/**
 * Click handler that sets cell10 to the cb_selector drawable, then has the form recompute its
 * total through updateTotal.
 */
class RadicalOption3ClickListener implements View.OnClickListener {
    final r15mradikal form;
    RadicalOption3ClickListener(r15mradikal form1) {
        form = form1;
    }
    @Override
    public void onClick(View v) {
        form.cell10.setButtonDrawable(R.drawable.cb_selector);
        form.updateTotal();
    }
}
