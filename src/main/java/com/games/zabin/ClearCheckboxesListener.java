/*
 * Click handler that clears the group form. It sets r13group's scoreB total to 0 and unchecks all
 * thirty-nine seat checkboxes, seat1 through seat39 (the 24th field is named seat24_), on the
 * activity it was built with.
 */
package com.games.zabin;

import android.view.View;

class ClearCheckboxesListener implements View.OnClickListener {
	final r13group activity;

	ClearCheckboxesListener(r13group groupPageForm) {
		this.activity = groupPageForm;
	}

	/**
	 * The moneyText amount is not touched here, so the shown amount stays as it was until an
	 * amount listener recalculates it.
	 */
	public void onClick(View v) {
		// The total is reset by hand because setChecked(false) does not fire the seats'
		// OnClickListeners, so none of the amount listeners will recompute scoreB for these
		// changes.
		activity.scoreB = 0;
		activity.seat1.setChecked(false);
		activity.seat2.setChecked(false);
		activity.seat3.setChecked(false);
		activity.seat4.setChecked(false);
		activity.seat5.setChecked(false);
		activity.seat6.setChecked(false);
		activity.seat7.setChecked(false);
		activity.seat8.setChecked(false);
		activity.seat9.setChecked(false);
		activity.seat10.setChecked(false);
		activity.seat11.setChecked(false);
		activity.seat12.setChecked(false);
		activity.seat13.setChecked(false);
		activity.seat14.setChecked(false);
		activity.seat15.setChecked(false);
		activity.seat16.setChecked(false);
		activity.seat17.setChecked(false);
		activity.seat18.setChecked(false);
		activity.seat19.setChecked(false);
		activity.seat20.setChecked(false);
		activity.seat21.setChecked(false);
		activity.seat22.setChecked(false);
		activity.seat23.setChecked(false);
		activity.seat24_.setChecked(false);
		activity.seat25.setChecked(false);
		activity.seat26.setChecked(false);
		activity.seat27.setChecked(false);
		activity.seat28.setChecked(false);
		activity.seat29.setChecked(false);
		activity.seat30.setChecked(false);
		activity.seat31.setChecked(false);
		activity.seat32.setChecked(false);
		activity.seat33.setChecked(false);
		activity.seat34.setChecked(false);
		activity.seat35.setChecked(false);
		activity.seat36.setChecked(false);
		activity.seat37.setChecked(false);
		activity.seat38.setChecked(false);
		activity.seat39.setChecked(false);
	}
}
