/*
 * Click handler that asks its javabieserver owner to show a wait dialog with fixed one-character
 * text.
 */
package com.games.zabin;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final javabieserver owner;

	ActionClickListener(javabieserver owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {

        owner.showWaitDialog("ط");

	}
}
