/*
 * Builds rows on demand from two parallel lists: groupTitles holds one String per group, and
 * childItems holds, at the same index, an ArrayList of that group's item Strings. setInflater must
 * be called before any row is drawn, since both view methods inflate through it. Each child row
 * gets its own MenuItemClickListener carrying its group and child positions.
 */
package com.games.zabin;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The management menu's expandable list: group titles, and under each its items, which act
 * through MenuItemClickListener with their (section, item) pair.
 */
class ExpandableMenuAdapter extends BaseExpandableListAdapter {

    final modiriatform activity;
    private final ArrayList groupTitles;
    /**
     * Every element must be an ArrayList of Strings, one per entry in groupTitles, since the child
     * lookups cast it and index by group position.
     */
    private final ArrayList childItems;
    private LayoutInflater inflater;

    ExpandableMenuAdapter(modiriatform activity, ArrayList groupTitles, ArrayList childItems) {
        this.activity = activity;
        this.groupTitles = groupTitles;
        this.childItems = childItems;
    }

    /**
     * The activity argument is not used; only the inflater is kept.
     */
    public void setInflater(LayoutInflater inflater, Activity activity) {
        this.inflater = inflater;
    }

    public int getGroupCount() { return groupTitles.size(); }

    public int getChildrenCount(int groupPosition) { return ((ArrayList) childItems.get(groupPosition)).size(); }

    public Object getGroup(int groupPosition) { return groupTitles.get(groupPosition); }

    public Object getChild(int groupPosition, int childPosition) { return ((ArrayList) childItems.get(groupPosition)).get(childPosition); }

    public long getGroupId(int groupPosition) { return groupPosition; }

    public long getChildId(int groupPosition, int childPosition) { return childPosition; }

    public boolean hasStableIds() { return false; }

    public boolean isChildSelectable(int groupPosition, int childPosition) { return true; }

    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // convertView is ignored, so a new row is inflated on every call.
        TextView title = (TextView) inflater.inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        title.setText((String) getGroup(groupPosition));
        return title;
    }

    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TextView item = (TextView) inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        item.setText((String) getChild(groupPosition, childPosition));
        // A new listener is made on each bind, so the pair it holds always matches the row's
        // current place.
        item.setOnClickListener(new MenuItemClickListener(this, groupPosition, childPosition));
        return item;
    }
}
