/*
 * On click, gives cellBox40 the cb_selector drawable, then calls the owner's onCheckBoxClicked
 * after the drawable has changed.
 */
package com.games.zabin;

import android.view.View;

class ResetButtonZListener implements android.view.View.OnClickListener {
	final r15pradikal owner;

	ResetButtonZListener(r15pradikal r15pradikalvar) {
		super();
		owner = r15pradikalvar;
	}

	@Override
    public void onClick(View v) {
        owner.cellBox40.setButtonDrawable(R.drawable.cb_selector);
        owner.onCheckBoxClicked();
    }
}
