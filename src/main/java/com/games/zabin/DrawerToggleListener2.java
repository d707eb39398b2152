/*
 * Click handler that toggles the left drawer of the DrawerLayout passed in: it closes the drawer
 * when isDrawerOpen reports it open and opens it otherwise.
 */
package com.games.zabin;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

class DrawerToggleListener2 implements View.OnClickListener {
	 DrawerToggleListener2(final index1 owner, final DrawerLayout drawer) {
	      this.owner = owner;
	      this.drawer = drawer;
	   }

	   public void onClick(View view) {
	      // 3 is the left-edge gravity
	      if(this.drawer.isDrawerOpen(3)) {
	         this.drawer.closeDrawer(3);
	      } else {
	         this.drawer.openDrawer(3);
	      }

	   }
	   final index1 owner;
	   private final DrawerLayout drawer;
	}
