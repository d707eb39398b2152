/*
 * Sets cell31's button drawable back to cb_selector on click, then calls updateTotal so the
 * activity recomputes its total.
 */
package com.games.zabin;

import android.view.View;

class ResetDrawableListener15 implements View.OnClickListener {
    final r15mradikal activity;

    ResetDrawableListener15(r15mradikal activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v){  activity.cell31.setButtonDrawable(R.drawable.cb_selector); activity.updateTotal();}
}
