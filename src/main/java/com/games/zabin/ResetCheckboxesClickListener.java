/*
 * Clears the selection state on owner by zeroing owner.spareCounterB and unchecking checkBox1
 * through checkBox60 in turn.
 */
package com.games.zabin;

import android.view.View;
import android.view.View.OnClickListener;

// Reset button click listener
class ResetCheckboxesClickListener implements OnClickListener {
	/**
	 * Activity whose counter and checkboxes are reset; set once at construction.
	 */
	final r20pm owner;
	
	ResetCheckboxesClickListener(r20pm activity) {
		owner = activity;
	}
	
	
	/**
	 * Only the counter and boxes change here; owner.moneyView is not touched, so it keeps showing
	 * the last amount written until something rewrites it.
	 */
	public void onClick(View v)
	{
		// Set the values counter to zero
		owner.spareCounterB = 0;
		
		// Uncheck all checkboxes
		owner.checkBox1.setChecked(false);
		owner.checkBox2.setChecked(false);
		owner.checkBox3.setChecked(false);
		owner.checkBox4.setChecked(false);
		owner.checkBox5.setChecked(false);
		owner.checkBox6.setChecked(false);
		owner.checkBox7.setChecked(false);
		owner.checkBox8.setChecked(false);
		owner.checkBox9.setChecked(false);
		owner.checkBox10.setChecked(false);
		owner.checkBox11.setChecked(false);
		owner.checkBox12.setChecked(false);
		owner.checkBox13.setChecked(false);
		owner.checkBox14.setChecked(false);
		owner.checkBox15.setChecked(false);
		owner.checkBox16.setChecked(false);
		owner.checkBox17.setChecked(false);
		owner.checkBox18.setChecked(false);
		owner.checkBox19.setChecked(false);
		owner.checkBox20.setChecked(false);
		owner.checkBox21.setChecked(false);
		owner.checkBox22.setChecked(false);
		owner.checkBox23.setChecked(false);
		owner.checkBox24.setChecked(false);
		owner.checkBox25.setChecked(false);
		owner.checkBox26.setChecked(false);
		owner.checkBox27.setChecked(false);
		owner.checkBox28.setChecked(false);
		owner.checkBox29.setChecked(false);
		owner.checkBox30.setChecked(false);
		owner.checkBox31.setChecked(false);
		owner.checkBox32.setChecked(false);
		owner.checkBox33.setChecked(false);
		owner.checkBox34.setChecked(false);
		owner.checkBox35.setChecked(false);
		owner.checkBox36.setChecked(false);
		owner.checkBox37.setChecked(false);
		owner.checkBox38.setChecked(false);
		owner.checkBox39.setChecked(false);
		owner.checkBox40.setChecked(false);
		owner.checkBox41.setChecked(false);
		owner.checkBox42.setChecked(false);
		owner.checkBox43.setChecked(false);
		owner.checkBox44.setChecked(false);
		owner.checkBox45.setChecked(false);
		owner.checkBox46.setChecked(false);
		owner.checkBox47.setChecked(false);
		owner.checkBox48.setChecked(false);
		owner.checkBox49.setChecked(false);
		owner.checkBox50.setChecked(false);
		owner.checkBox51.setChecked(false);
		owner.checkBox52.setChecked(false);
		owner.checkBox53.setChecked(false);
		owner.checkBox54.setChecked(false);
		owner.checkBox55.setChecked(false);
		owner.checkBox56.setChecked(false);
		owner.checkBox57.setChecked(false);
		owner.checkBox58.setChecked(false);
		owner.checkBox59.setChecked(false);
		// The sixtieth box is the last one cleared; any box beyond these sixty is left as it is.
		owner.checkBox60.setChecked(false);
	}
}
