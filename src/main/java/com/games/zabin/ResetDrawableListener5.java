/*
 * Sets cell21's button drawable back to cb_selector on click, then calls updateTotal so the
 * activity recomputes its total.
 */
package com.games.zabin;

import android.view.View;

class ResetDrawableListener5 implements View.OnClickListener {
    final r15mradikal activity;

    ResetDrawableListener5(r15mradikal activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v){  activity.cell21.setButtonDrawable(R.drawable.cb_selector); activity.updateTotal();}
}
