/*
 * Forwards the position of each tapped list row to groupformfaaltobarge.openDetail; the view and
 * id arguments are not used.
 */
package com.games.zabin;

import android.view.View;
import android.widget.AdapterView;

class FaaltoBargeItemClickListener implements AdapterView.OnItemClickListener {

	final groupformfaaltobarge faaltoBarge;
	
	FaaltoBargeItemClickListener(
			groupformfaaltobarge faaltoBarge) {
		this.faaltoBarge = faaltoBarge;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
				faaltoBarge.openDetail(position);
	}

}
