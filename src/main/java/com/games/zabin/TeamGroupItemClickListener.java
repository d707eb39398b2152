package com.games.zabin;

import android.view.View;
import android.widget.AdapterView;

/**
 * A row tap shows the long-press hint of teamgrouptaeeddel for that position.
 */
class TeamGroupItemClickListener implements AdapterView.OnItemClickListener
{
  final teamgrouptaeeddel activity;

  TeamGroupItemClickListener (teamgrouptaeeddel paramActivity)
  {
    this.activity = paramActivity;
  }

  public void onItemClick (AdapterView<?> parent, View view, int position, long id)
  {
    // The raw list position is passed on; the row id is ignored.
    activity.showInfoDetail(position);
  }
}
