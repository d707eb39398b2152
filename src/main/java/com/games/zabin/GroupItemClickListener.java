/*
 * Forwards a tap on a list row to groupform.openDetail with the row's position, so the activity
 * decides what the tap opens.
 */
package com.games.zabin;

import android.view.View;
import android.widget.AdapterView;

class GroupItemClickListener implements AdapterView.OnItemClickListener {
    final groupform activity;

    GroupItemClickListener(groupform activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.openDetail(position);
    }
}
