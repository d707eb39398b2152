/*
 * On click, sets reelCheck5's button drawable back to cb_selector, then calls the activity's
 * updateTotalLabel.
 */
package com.games.zabin;

import android.view.View;

class ResetSecondaryClickListener implements View.OnClickListener {
    final r16pradikal activity;

    ResetSecondaryClickListener(r16pradikal activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.reelCheck5.setButtonDrawable(R.drawable.cb_selector);
        activity.updateTotalLabel();
    }
}
