/*
 * Forwards each item tap in a list or grid to the owning teamgroupozvtaeed activity's showInfo,
 * passing only the tapped position; the view and row id are not passed on.
 */
package com.games.zabin;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements android.widget.AdapterView.OnItemClickListener
{

    final teamgroupozvtaeed owner;

    ItemClickListener(teamgroupozvtaeed teamgroupozvtaeed)
    {
        owner = teamgroupozvtaeed;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        owner.showInfo(i);
    }
}
