/*
 * Click handler that gives reelCheck11 the cb_selector drawable and then has the r16pradikal
 * screen refresh its total label.
 */
package com.games.zabin;

import android.view.View;

class RadikalOptionWListener implements View.OnClickListener {
    final r16pradikal activity;

    RadikalOptionWListener(r16pradikal activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.reelCheck11.setButtonDrawable(R.drawable.cb_selector);
        this.activity.updateTotalLabel();
    }
}
