/*
 * Sets cell36's button drawable back to cb_selector on click, then calls updateTotal so the
 * activity recomputes its total.
 */
package com.games.zabin;

import android.view.View;

class ResetDrawableListener20 implements View.OnClickListener {
    final r15mradikal activity;

    ResetDrawableListener20(r15mradikal activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v){  activity.cell36.setButtonDrawable(R.drawable.cb_selector); activity.updateTotal();}
}
