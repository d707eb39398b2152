/*
 * Click handler that gives reelCheck12 the cb_selector drawable and then has the r16pradikal
 * screen refresh its total label.
 */
package com.games.zabin;

import android.view.View;

class RadikalOptionXListener implements View.OnClickListener {
    final r16pradikal activity;

    RadikalOptionXListener(r16pradikal activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.reelCheck12.setButtonDrawable(R.drawable.cb_selector);
        this.activity.updateTotalLabel();
    }
}
