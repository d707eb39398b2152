/*
 * Forwards the position of a tapped list row to groupformarchive.openDetail; the view and id
 * arguments are not used.
 */
package com.games.zabin;

import android.view.View;
import android.widget.AdapterView;

class ArchiveItemClickListener2 implements AdapterView.OnItemClickListener {

	final groupformarchive f;
	
	ArchiveItemClickListener2(groupformarchive f) {
		this.f = f;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		f.openDetail(position);
	}

}
