/*
 * Flips the left drawer of the DrawerLayout it was built with, so each tap closes it when open and
 * opens it when closed.
 */
package com.games.zabin;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

class DrawerToggleListener implements View.OnClickListener {
    final Indexs activity;
    private final DrawerLayout drawer;

    /**
     * The drawer is passed in, not looked up, so it must be the layout that holds the left drawer.
     */
    DrawerToggleListener(Indexs param, DrawerLayout drawer) {
        this.activity = param;
        this.drawer = drawer;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Toggle the drawer on the left (Gravity.LEFT == 3)
        if (drawer.isDrawerOpen(3)) {
            drawer.closeDrawer(3);
        } else {
            drawer.openDrawer(3);
        }
    }
}
