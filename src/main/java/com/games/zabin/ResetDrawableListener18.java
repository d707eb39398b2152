/*
 * Sets cell34's button drawable back to cb_selector on click, then calls updateTotal so the
 * activity recomputes its total.
 */
package com.games.zabin;

import android.view.View;

class ResetDrawableListener18 implements View.OnClickListener {
    final r15mradikal activity;

    ResetDrawableListener18(r15mradikal activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v){  activity.cell34.setButtonDrawable(R.drawable.cb_selector); activity.updateTotal();}
}
