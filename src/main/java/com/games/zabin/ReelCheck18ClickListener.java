/*
 * Restores reelCheck18's cb_selector drawable when clicked, then calls updateTotalLabel on the
 * activity; keeps no state besides that reference.
 */
package com.games.zabin;

import android.view.View;

class ReelCheck18ClickListener implements View.OnClickListener {
    final r16pradikal activity;
    ReelCheck18ClickListener(r16pradikal activity) { this.activity = activity; }

    @Override
    public void onClick(View view) { activity.reelCheck18.setButtonDrawable(R.drawable.cb_selector); activity.updateTotalLabel(); }
}
