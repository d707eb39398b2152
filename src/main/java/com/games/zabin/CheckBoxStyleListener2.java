/*
 * Restyles form.cellBox6 with the cb_selector drawable on click, then lets the form react through
 * onCheckBoxClicked.
 */
package com.games.zabin;

import android.view.View;

class CheckBoxStyleListener2 implements View.OnClickListener {

	final r15pradikal form;

	CheckBoxStyleListener2(r15pradikal form) {
		this.form = form;
	}

	@Override
	public void onClick(View v) {
		form.cellBox6
				.setButtonDrawable(R.drawable.cb_selector);

		form.onCheckBoxClicked();
	}
}
