/*
 * Passes the first column of the tapped row in owner.formRows to owner.startSubmitThread; formRows
 * must line up with list positions.
 */
package com.games.zabin;

import android.view.View;
import android.widget.AdapterView;

class PhotokolItemClickListener implements AdapterView.OnItemClickListener {
    final photokol owner;

    PhotokolItemClickListener(photokol owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
        owner.startSubmitThread(owner.formRows[index][0].toString());
    }
}
