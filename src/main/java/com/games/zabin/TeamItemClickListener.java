/*
 * Forwards a tap on a team list row to group.showJoinHint with the tapped position; view and id
 * are ignored.
 */
package com.games.zabin;

import android.view.View;
import android.widget.AdapterView;

class TeamItemClickListener implements AdapterView.OnItemClickListener {
    final teamgroup group;
    TeamItemClickListener(teamgroup a) { this.group = a; }
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        group.showJoinHint(position);
    }
}
