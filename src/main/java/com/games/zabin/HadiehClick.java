/*
 * Click handler that only asks the Indexs activity to show its donation dialog.
 */
package com.games.zabin;

import android.view.View;

final class HadiehClick implements android.view.View.OnClickListener {
    final Indexs activity;

    HadiehClick(Indexs indexs) {
        this.activity = indexs;
    }

    public void onClick(View v) {
        this.activity.showDonationDialog();
    }
}
