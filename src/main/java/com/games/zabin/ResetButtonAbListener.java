/*
 * On click, gives cellBox42 the cb_selector drawable, then calls the owner's onCheckBoxClicked
 * after the drawable has changed.
 */
package com.games.zabin;

import android.view.View;

class ResetButtonAbListener implements android.view.View.OnClickListener {
	final r15pradikal owner;

	ResetButtonAbListener(r15pradikal r15pradikalvar) {
		super();
		owner = r15pradikalvar;
	}

	@Override
    public void onClick(View v) {
        owner.cellBox42.setButtonDrawable(R.drawable.cb_selector);
        owner.onCheckBoxClicked();
    }
}
