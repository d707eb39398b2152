/*
 * Each click resets cell4 to the cb_selector drawable, then has the activity recompute its total
 * through updateTotal.
 */
package com.games.zabin;

import android.view.View;

class ChoiceClickListener11 implements View.OnClickListener {
    final r15mradikal activity;

    ChoiceClickListener11(r15mradikal r155mradikal1) {
        this.activity = r155mradikal1;
    }

    @Override
    public void onClick(View view) {
        this.activity.cell4.setButtonDrawable(R.drawable.cb_selector);
        this.activity.updateTotal();
    }
}
