/*
 * Item click listener that passes the tapped row's position to the owning modir activity's
 * openDetail method.
 */
package com.games.zabin;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener6 implements AdapterView.OnItemClickListener {
    final modir owner;

    ItemClickListener6(modir owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> av, View arg1, int position, long arg3) {
        owner.openDetail(position);
    }
}
