/*
 * When Indexs reports a connection, opens the message activity with extra "noe" set to "0";
 * otherwise shows a connection-failure toast.
 */
package com.games.zabin;

import android.content.Intent;
import android.view.View;

class MessageClickListener implements View.OnClickListener {
    final Indexs activity;

    MessageClickListener(Indexs param) {
        this.activity = param;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (this.activity.isConnected()) {
            Intent i = new Intent(this.activity, message.class);
            i.putExtra("noe", "0");
            this.activity.startActivity(i);
            // Returning here keeps the failure toast for the offline case only.
            return;
        }
        ToastHelper.showFailToast(this.activity.getApplicationContext(), "مشکلی وجود دارد ممکن است به اینترنت متصل نباشید");
    }
}
