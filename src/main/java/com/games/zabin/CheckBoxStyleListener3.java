/*
 * Restyles form.cellBox7 with the cb_selector drawable on click, then lets the form react through
 * onCheckBoxClicked.
 */
package com.games.zabin;

import android.view.View;

class CheckBoxStyleListener3 implements View.OnClickListener {

	final r15pradikal form;

	CheckBoxStyleListener3(r15pradikal form) {
		this.form = form;
	}

	@Override
	public void onClick(View v) {
		form.cellBox7
				.setButtonDrawable(R.drawable.cb_selector);

		form.onCheckBoxClicked();
	}
}
