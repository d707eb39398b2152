/*
 * Launches the harams screen and returns when Indexs reports a connection; when offline it shows a
 * failure toast on the application context and stays on the current screen.
 */
package com.games.zabin;

import android.content.Intent;
import android.view.View;

final class ZiaratClick implements android.view.View.OnClickListener {
    final Indexs activity;

    ZiaratClick(Indexs indexs) {
        this.activity = indexs;
    }

    public void onClick(View v) {
        if (this.activity.isConnected()) {
            Intent intent = new Intent(this.activity, harams.class);
            this.activity.startActivity(intent);
            return;
        }
        ToastHelper.showFailToast(this.activity.getApplicationContext(), "مشکلی وجود دارد ممکن است به اینترنت متصل نباشید");
    }
}
