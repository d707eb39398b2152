/*
 * A thread whose run only dismisses the progress dialog it was built with.
 */
package com.games.zabin;

import android.app.ProgressDialog;

class DismissDialogThread extends Thread {
    final BookOfflinens activity;
    private final ProgressDialog dialog;

    DismissDialogThread(BookOfflinens activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
