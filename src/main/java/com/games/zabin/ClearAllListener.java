/*
 * Click handler that resets the whole selection form. It zeroes the activity's shared slotCount,
 * lets the activity clear its own selection state through resetSelections, then unchecks all 39
 * number boxes and all 13 row checkboxes, each by its own explicit call.
 */
package com.games.zabin;

import android.view.View;

class ClearAllListener implements View.OnClickListener {
	final r13khord activity;

	ClearAllListener(r13khord activity) {
		this.activity = activity;
	}

	public void onClick(View arg0) {
		// Zeroed first, so slotCount is already 0 while resetSelections runs.
		activity.slotCount = 0;
		this.activity.resetSelections();
		// setChecked changes the checked state without performing a click, so no OnClickListener
		// on these boxes runs during the reset; any OnCheckedChangeListener attached to them would
		// still fire.
		this.activity.numberBox1.setChecked(false);
		this.activity.numberBox2.setChecked(false);
		this.activity.numberBox3.setChecked(false);
		this.activity.numberBox4.setChecked(false);
		this.activity.numberBox5.setChecked(false);
		this.activity.numberBox6.setChecked(false);
		this.activity.numberBox7.setChecked(false);
		this.activity.numberBox8.setChecked(false);
		this.activity.numberBox9.setChecked(false);
		this.activity.numberBox10.setChecked(false);
		this.activity.numberBox11.setChecked(false);
		this.activity.numberBox12.setChecked(false);
		this.activity.numberBox13.setChecked(false);
		this.activity.numberBox14.setChecked(false);
		this.activity.numberBox15.setChecked(false);
		this.activity.numberBox16.setChecked(false);
		this.activity.numberBox17.setChecked(false);
		this.activity.numberBox18.setChecked(false);
		this.activity.numberBox19.setChecked(false);
		this.activity.numberBox20.setChecked(false);
		this.activity.numberBox21.setChecked(false);
		this.activity.numberBox22.setChecked(false);
		this.activity.numberBox23.setChecked(false);
		this.activity.numberBox24.setChecked(false);
		this.activity.numberBox25.setChecked(false);
		this.activity.numberBox26.setChecked(false);
		this.activity.numberBox27.setChecked(false);
		this.activity.numberBox28.setChecked(false);
		this.activity.numberBox29.setChecked(false);
		this.activity.numberBox30.setChecked(false);
		this.activity.numberBox31.setChecked(false);
		this.activity.numberBox32.setChecked(false);
		this.activity.numberBox33.setChecked(false);
		this.activity.numberBox34.setChecked(false);
		this.activity.numberBox35.setChecked(false);
		this.activity.numberBox36.setChecked(false);
		this.activity.numberBox37.setChecked(false);
		this.activity.numberBox38.setChecked(false);
		this.activity.numberBox39.setChecked(false);
		// Row checkboxes are cleared after the number boxes. Nothing iterates over a collection
		// here, so a new box or row needs its own line added to this list.
		this.activity.rowCheck1.setChecked(false);
		this.activity.rowCheck2.setChecked(false);
		this.activity.rowCheck3.setChecked(false);
		this.activity.rowCheck4.setChecked(false);
		this.activity.rowCheck5.setChecked(false);
		this.activity.rowCheck6.setChecked(false);
		this.activity.rowCheck7.setChecked(false);
		this.activity.rowCheck8.setChecked(false);
		this.activity.rowCheck9.setChecked(false);
		this.activity.rowCheck10.setChecked(false);
		this.activity.rowCheck11.setChecked(false);
		this.activity.rowCheck12.setChecked(false);
		this.activity.rowCheck13.setChecked(false);
	}
}
