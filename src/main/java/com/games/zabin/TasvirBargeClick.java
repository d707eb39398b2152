/*
 * Opens the tasvirbarge screen only while Indexs.isConnected is true; with no connection the user
 * sees a failure toast and stays on the current screen.
 */
package com.games.zabin;

import android.content.Intent;
import android.view.View;

final class TasvirBargeClick implements android.view.View.OnClickListener {
    final Indexs activity;

    TasvirBargeClick(Indexs indexs) {
        this.activity = indexs;
    }

    public void onClick(View v) {
        if (this.activity.isConnected()) {
            Intent intent = new Intent(this.activity, tasvirbarge.class);
            this.activity.startActivity(intent);
            return;
        }
        ToastHelper.showFailToast(this.activity.getApplicationContext(), "مشکلی وجود دارد ممکن است به اینترنت متصل نباشید");
    }
}
