/*
 * On a list-item tap, takes the first value of the results row at the tapped position and passes
 * it, with the owner, to list_season.access$100.
 */
package com.games.zabin;

import android.view.View;
import android.widget.AdapterView;

class SeasonItemClickListener implements AdapterView.OnItemClickListener {
    final list_season owner;

    SeasonItemClickListener(list_season owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        list_season.access$100(owner, owner.results[position][0].toString());
    }
}
