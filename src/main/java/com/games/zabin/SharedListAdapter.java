/*
 * Builds each row of the sharedlist screen from its items array, choosing the typeface and text
 * size from that list's settingPrefs.
 */
package com.games.zabin;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class SharedListAdapter extends ArrayAdapter {
    final sharedlist list;

    public SharedListAdapter(sharedlist list) {
        super(list, R.layout.row, list.items);
        this.list = list;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View v = this.list.getLayoutInflater().inflate(R.layout.row, parent, false);
        TextView userNameTextView = (TextView) v.findViewById(R.id.row_username);
        TextView mainTextTextView = (TextView) v.findViewById(R.id.row_maintext);
        mainTextTextView.setText(this.list.items[position]);
        // The font preference defaults to "homa". "nazanin" and "homa" select the list's matching
        // typeface, and any other value keeps the layout's typeface.
        if (this.list.settingPrefs.getString("font", "homa").equals("nazanin")) {
            mainTextTextView.setTypeface(this.list.nazaninFont);
        } else if (this.list.settingPrefs.getString("font", "homa").equals("homa")) {
            mainTextTextView.setTypeface(this.list.homaFont);
        }
        // The size preference defaults to "k", which gives 18sp; "b" gives 25sp, and any other
        // value keeps the layout's size.
        if (this.list.settingPrefs.getString("size", "k").equals("k")) {
            mainTextTextView.setTextSize(18.0f);
        } else if (this.list.settingPrefs.getString("size", "k").equals("b")) {
            mainTextTextView.setTextSize(25.0f);
        }
        return v;
    }
}
