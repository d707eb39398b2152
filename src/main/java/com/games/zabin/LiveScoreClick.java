/*
 * When Indexs reports a connection, opens Opera with the page address ons7m.aspx; otherwise it
 * shows a failure toast and stays on the current screen.
 */
package com.games.zabin;

import android.content.Intent;
import android.view.View;

final class LiveScoreClick implements android.view.View.OnClickListener {
    final Indexs activity;

    LiveScoreClick(Indexs indexs) {
        this.activity = indexs;
    }

    public void onClick(View v) {
        if (this.activity.isConnected()) {
            Intent intent = new Intent(this.activity, Opera.class);
            intent.putExtra("address", "ons7m.aspx");
            // The ezafeh extra is sent as an empty string rather than left out.
            intent.putExtra("ezafeh", "");
            this.activity.startActivity(intent);
            return;
        }
        ToastHelper.showFailToast(this.activity.getApplicationContext(), "مشکلی وجود دارد ممکن است به اینترنت متصل نباشید");
    }
}
