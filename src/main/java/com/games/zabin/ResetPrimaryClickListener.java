/*
 * On click, sets reelCheck4's button drawable back to cb_selector, then calls the activity's
 * updateTotalLabel.
 */
package com.games.zabin;

import android.view.View;

class ResetPrimaryClickListener implements View.OnClickListener {
    final r16pradikal activity;

    ResetPrimaryClickListener(r16pradikal activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.reelCheck4.setButtonDrawable(R.drawable.cb_selector);
        activity.updateTotalLabel();
    }
}
