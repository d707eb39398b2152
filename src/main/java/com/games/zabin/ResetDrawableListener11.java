/*
 * Sets cell27's button drawable back to cb_selector on click, then calls updateTotal so the
 * activity recomputes its total.
 */
package com.games.zabin;

import android.view.View;

class ResetDrawableListener11 implements View.OnClickListener {
    final r15mradikal activity;

    ResetDrawableListener11(r15mradikal activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v){  activity.cell27.setButtonDrawable(R.drawable.cb_selector); activity.updateTotal();}
}
