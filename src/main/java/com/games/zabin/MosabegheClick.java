/*
 * Launches index1 and returns at once when Indexs.isConnected is true; without a connection it
 * shows a failure toast on the application context instead.
 */
package com.games.zabin;

import android.content.Intent;
import android.view.View;

final class MosabegheClick implements android.view.View.OnClickListener {
    final Indexs activity;

    MosabegheClick(Indexs indexs) {
        this.activity = indexs;
    }

    public void onClick(View v) {
        if (this.activity.isConnected()) {
            Intent intent = new Intent(this.activity, index1.class);
            this.activity.startActivity(intent);
            return;
        }
        ToastHelper.showFailToast(this.activity.getApplicationContext(), "مشکلی وجود دارد ممکن است به اینترنت متصل نباشید");
    }
}
