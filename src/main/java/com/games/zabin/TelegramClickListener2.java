package com.games.zabin;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens a Telegram channel link when connected, otherwise shows a failure toast.
 */
class TelegramClickListener2 implements View.OnClickListener {

	final login owner;

	TelegramClickListener2(login owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		if (owner.checkConnection()) {
			Intent telegramIntent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("tg://resolve?domain=examplechannel"));
			owner.startActivity(telegramIntent2);
		} else {
			ToastHelper.showFailToast(owner.getApplicationContext(), "\u0645\u0634\u06a9\u0644\u06cc \u0648\u062c\u0648\u062f \u062f\u0627\u0631\u062f \u0645\u0645\u06a9\u0646 \u0627\u0633\u062a \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0645\u062a\u0635\u0644 \u0646\u0628\u0627\u0634\u06cc\u062f");
		}
	}
}
