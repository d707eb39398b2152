/*
 * Item click listener for a teamgroupozvtaeedfaal list: a tap passes the row position to the
 * activity's showDeleteInfo, ignoring the clicked view and the row id.
 */
package com.games.zabin;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener2 implements AdapterView.OnItemClickListener
{
  final teamgroupozvtaeedfaal activity;

  ItemClickListener2 (teamgroupozvtaeedfaal paramActivity)
  {
    this.activity = paramActivity;
  }

  public void onItemClick (AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    activity.showDeleteInfo(paramInt);
  }
}
