package com.games.zabin;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class TelegramClick implements android.view.View.OnClickListener {
    final Indexs activity;

    TelegramClick(Indexs indexs) {
        this.activity = indexs;
    }

    public void onClick(View v) {
        if (this.activity.isConnected()) {
            // The domain query parameter names the channel that Telegram resolves.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("tg://resolve?domain=examplechannel"));
            this.activity.startActivity(intent);
            return;
        }
        ToastHelper.showFailToast(this.activity.getApplicationContext(), "مشکلی وجود دارد ممکن است به اینترنت متصل نباشید");
    }
}
