/*
 * Runs when the download dialog is confirmed and starts the Opera activity with an "address" extra
 * and an "ezafeh" extra.
 */
package com.games.zabin;

import android.content.DialogInterface;
import android.content.Intent;

class DownloadConfirmListener implements DialogInterface.OnClickListener {
    final DownloadClickListener listener;

    DownloadConfirmListener(DownloadClickListener param) {
        this.listener = param;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        Intent j = new Intent(this.listener.activity, Opera.class);
        // The address is ApiEndpoints.baseUrl, then download.aspx, then personCode as the
        // code_shakhs value, joined with no encoding.
        j.putExtra("address", ApiEndpoints.baseUrl + "download.aspx?code_shakhs=" + this.listener.activity.personCode);
        j.putExtra("ezafeh", "¬");
        this.listener.activity.startActivity(j);
    }
}
