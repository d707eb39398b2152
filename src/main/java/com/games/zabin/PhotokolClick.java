/*
 * Makes the static Indexs progress bar visible, then asks the activity to open its wait dialog
 * with a one-letter argument.
 */
package com.games.zabin;

import android.view.View;

final class PhotokolClick implements android.view.View.OnClickListener {
    final Indexs activity;

    PhotokolClick(Indexs indexs) {
        this.activity = indexs;
    }

    public void onClick(View v) {
        Indexs.progressBar.setVisibility(View.VISIBLE);
        this.activity.showWaitDialog("ط");
    }
}
