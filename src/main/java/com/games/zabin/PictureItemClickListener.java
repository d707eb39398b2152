/*
 * Forwards a tap on a row of the picture list to activity.openWeblog with the tapped position;
 * view and id are ignored.
 */
package com.games.zabin;

import android.view.View;
import android.widget.AdapterView;

class PictureItemClickListener implements AdapterView.OnItemClickListener {
    final tasvirbarge activity;
    PictureItemClickListener(tasvirbarge a) { this.activity = a; }
    @Override
    public void onItemClick(AdapterView adapter, View view, int position, long id) {
        activity.openWeblog(position);
    }
}
