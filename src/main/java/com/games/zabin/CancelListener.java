/*
 * Closes the dialog held in the Indexs activity's dialog field on click, so that field must
 * already be set.
 */
package com.games.zabin;

import android.view.View;

final class CancelListener implements android.view.View.OnClickListener {
    final Indexs activity;

    CancelListener(Indexs indexs) {
        this.activity = indexs;
    }

    public void onClick(View view) {
        this.activity.dialog.dismiss();
    }
}
