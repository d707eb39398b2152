/*
 * On click, passes the text in the code field to the activity's startCodeRequest.
 */
package com.games.zabin;

import android.view.View;

class SubmitClickListener2 implements View.OnClickListener {

	final enteghalvajh activity;

	SubmitClickListener2(enteghalvajh activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startCodeRequest(activity.codeInput.getText().toString());
	}
}
