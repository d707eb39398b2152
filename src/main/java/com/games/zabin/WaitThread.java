/*
 * Background thread that shows a progress dialog, starts the photokol activity and then dismisses
 * the dialog; the dismiss comes after the try, so it runs even when the launch throws and the
 * exception is swallowed.
 */
package com.games.zabin;

import android.app.ProgressDialog;
import android.content.Intent;

class WaitThread extends Thread {
    final Indexs activity;
    private final ProgressDialog progressDialog;

    WaitThread(Indexs indexs, ProgressDialog progressDialog) {
        this.activity = indexs;
        this.progressDialog = progressDialog;
    }

    public void run() {
        try {
            this.progressDialog.show();
            Intent intent = new Intent(this.activity, photokol.class);
            this.activity.startActivity(intent);
        } catch (Exception e) {
        }
        this.progressDialog.dismiss();
    }
}
