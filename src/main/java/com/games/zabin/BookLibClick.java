/*
 * Opens the TabinTab screen on click; unlike the network-backed entries, it does not ask Indexs
 * whether a connection is available.
 */
package com.games.zabin;

import android.content.Intent;
import android.view.View;

final class BookLibClick implements android.view.View.OnClickListener {
    final Indexs activity;

    BookLibClick(Indexs indexs) {
        this.activity = indexs;
    }

    public void onClick(View v) {
        Intent intent = new Intent(this.activity, TabinTab.class);
        this.activity.startActivity(intent);
    }
}
