/*
 * Restores reelCheck21's cb_selector drawable when clicked, then calls updateTotalLabel on the
 * activity; keeps no state besides that reference.
 */
package com.games.zabin;

import android.view.View;

class ReelCheck21ClickListener implements View.OnClickListener {
    final r16pradikal activity;
    ReelCheck21ClickListener(r16pradikal activity) { this.activity = activity; }

    @Override
    public void onClick(View view) { activity.reelCheck21.setButtonDrawable(R.drawable.cb_selector); activity.updateTotalLabel(); }
}
