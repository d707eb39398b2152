/*
 * Click handler that gives reelCheck8 the cb_selector drawable and then has the r16pradikal screen
 * refresh its total label.
 */
package com.games.zabin;

import android.view.View;

class RadikalOptionTListener implements View.OnClickListener {
    final r16pradikal activity;

    RadikalOptionTListener(r16pradikal activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.reelCheck8.setButtonDrawable(R.drawable.cb_selector);
        this.activity.updateTotalLabel();
    }
}
