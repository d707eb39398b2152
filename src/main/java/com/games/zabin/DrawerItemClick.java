/*
 * Forwards a drawer list tap to Indexs.onMenuSelected with only the zero-based row position; the
 * view and the row id are ignored.
 */
package com.games.zabin;

import android.view.View;
import android.widget.AdapterView;

final class DrawerItemClick implements android.widget.AdapterView.OnItemClickListener {
    final Indexs activity;

    DrawerItemClick(Indexs indexs) {
        this.activity = indexs;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        this.activity.onMenuSelected(position);
    }
}
