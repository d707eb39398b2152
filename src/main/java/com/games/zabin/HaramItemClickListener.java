/*
 * Passes each clicked row position of the harams list to harams.onItemSelected; the view and the
 * row id are ignored.
 */
package com.games.zabin;

import android.view.View;
import android.widget.AdapterView;

class HaramItemClickListener implements AdapterView.OnItemClickListener {
	HaramItemClickListener(final harams owner) {
	      this.owner = owner;
	   }

	   public void onItemClick(AdapterView parent, View view, int position, long id) {
	      this.owner.onItemSelected(position);
	   }
	   
	   final harams owner;
	}
