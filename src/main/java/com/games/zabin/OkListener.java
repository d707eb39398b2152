/*
 * Dismisses the Indexs dialog on click; when built with false it also finishes the activity, and
 * when built with true the activity stays open.
 */
package com.games.zabin;

import android.view.View;

final class OkListener implements android.view.View.OnClickListener {
    final Indexs activity;
    private final boolean finishActivity;

    OkListener(Indexs indexs, boolean finish) {
        this.activity = indexs;
        this.finishActivity = finish;
    }

    public void onClick(View view) {
        this.activity.dialog.dismiss();
        if (!this.finishActivity) {
            this.activity.finish();
        }
    }
}
