/*
 * Opens photokolview with the given serial from a separate thread, then dismisses the progress
 * dialog.
 */
package com.games.zabin;

import android.app.ProgressDialog;
import android.content.Intent;

class PhotokolOpenThread extends Thread {
    private final ProgressDialog dialog;
    private final String serial;
    final photokol owner;

    PhotokolOpenThread(photokol owner, String serial, ProgressDialog dialog) {
        this.owner = owner;
        this.serial = serial;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        try {
            Intent in = new Intent(owner, photokolview.class);
            in.putExtra("serial", serial);
            owner.startActivity(in);

        } catch (Exception e) {
        }

        // Runs after the try whether or not startActivity threw, since the exception is swallowed.
        dialog.dismiss();
    }
}
