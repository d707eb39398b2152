/*
 * Sets cell38's button drawable back to cb_selector on click, then calls updateTotal so the
 * activity recomputes its total.
 */
package com.games.zabin;

import android.view.View;

class ResetDrawableListener23 implements View.OnClickListener {
    final r15mradikal activity;

    ResetDrawableListener23(r15mradikal activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v){  activity.cell38.setButtonDrawable(R.drawable.cb_selector); activity.updateTotal();}
}
