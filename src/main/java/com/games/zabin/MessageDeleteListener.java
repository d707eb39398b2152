/*
 * Handles taps on a message row's delete icon: it only shows a fixed success toast, using the
 * adapter's activity for the application context.
 */
package com.games.zabin;

import android.view.View;

class MessageDeleteListener implements View.OnClickListener {

	final MessageListAdapter adapter;

	MessageDeleteListener(MessageListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {

		Integer position = (Integer)v.getTag();
		ToastHelper.showSuccessToast(adapter.activity.getApplicationContext(), " چند ثانیه روی ردیفی که میخواهید حذف شود نگه دارید");
	}
}
