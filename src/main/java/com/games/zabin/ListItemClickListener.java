/*
 * Forwards a tap on a message row to message.onItemSelected with the adapter position; that
 * method's body is empty.
 */
package com.games.zabin;

import android.view.View;
import android.widget.AdapterView;

class ListItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
    final message activity;

    ListItemClickListener(message message1)
    {
        activity = message1;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        activity.onItemSelected(i);
    }
}
