/*
 * Serves two levels of titles to an expandable list: group titles, and for each group a list of
 * child titles at the same index. Each child row gets a CategoryClickListener holding its group
 * and child positions, which is how a tap becomes a (section, item) choice. Both row builders use
 * the stored inflater.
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
 * The competitions menu of modiriatindex: kinds of competition, and under each its forms, which
 * open through CategoryClickListener with their (section, item) pair.
 */
class CategoryActivity extends BaseExpandableListAdapter {

    final modiriatindex activity;
    private final ArrayList<String> groupTitles;
    private final ArrayList<ArrayList<String>> childTitles;
    /**
     * Null until setInflater runs, so setInflater must come before the list draws any row, or
     * getGroupView and getChildView throw a NullPointerException.
     */
    private LayoutInflater inflater;

    CategoryActivity(modiriatindex activity, ArrayList<String> groupTitles, ArrayList<ArrayList<String>> childTitles) {
        this.activity = activity;
        this.groupTitles = groupTitles;
        this.childTitles = childTitles;
    }

    /**
     * The activity argument is not kept; only the inflater is stored.
     */
    public void setInflater(LayoutInflater inflater, Activity activity) {
        this.inflater = inflater;
    }

    public int getGroupCount() { return groupTitles.size(); }

    /**
     * childTitles needs an entry for every group index, or this throws for the missing group.
     */
    public int getChildrenCount(int groupPosition) { return childTitles.get(groupPosition).size(); }

    public Object getGroup(int groupPosition) { return groupTitles.get(groupPosition); }

    public Object getChild(int groupPosition, int childPosition) { return childTitles.get(groupPosition).get(childPosition); }

    public long getGroupId(int groupPosition) { return groupPosition; }

    /**
     * Child ids restart at zero in each group, so they are unique only within that group.
     */
    public long getChildId(int groupPosition, int childPosition) { return childPosition; }

    public boolean hasStableIds() { return false; }

    public boolean isChildSelectable(int groupPosition, int childPosition) { return true; }

    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // convertView is ignored and a fresh row is inflated each time, so a recycled row never
        // keeps an old click listener.
        TextView title = (TextView) inflater.inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        title.setText(groupTitles.get(groupPosition));
        return title;
    }

    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TextView item = (TextView) inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        item.setText(childTitles.get(groupPosition).get(childPosition));
        item.setOnClickListener(new CategoryClickListener(this, groupPosition, childPosition));
        return item;
    }
}
