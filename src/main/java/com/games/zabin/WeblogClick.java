/*
 * Same flow as the live score entry with a different page: when connected it opens Opera at
 * linklink.aspx with an empty ezafeh extra; otherwise it shows a failure toast.
 */
package com.games.zabin;

import android.content.Intent;
import android.view.View;

final class WeblogClick implements android.view.View.OnClickListener {
    final Indexs activity;

    WeblogClick(Indexs indexs) {
        this.activity = indexs;
    }

    public void onClick(View v) {
        if (this.activity.isConnected()) {
            Intent intent = new Intent(this.activity, Opera.class);
            intent.putExtra("address", "linklink.aspx");
            intent.putExtra("ezafeh", "");
            this.activity.startActivity(intent);
            return;
        }
        ToastHelper.showFailToast(this.activity.getApplicationContext(), "مشکلی وجود دارد ممکن است به اینترنت متصل نباشید");
    }
}
