/*
 * Returns the scoring form of the r13radikal activity to an empty state in one click. It sets the
 * shared total spareCounterB to 0, unticks all 39 cell checkboxes and all 13 complete line
 * checkboxes, and then passes 0 to setRowsVisible. The checkbox fields are read when the click
 * happens, so they must be assigned on the activity before the first click.
 */
package com.games.zabin;

import android.view.View;

/**A listener that resets the total and unticks every cell and complete line choice **/
class ClearAllOptionsListener2 implements View.OnClickListener {
	/**
	 * The activity whose fields this listener changes; it is fixed at construction.
	 */
	final r13radikal activity;

	ClearAllOptionsListener2(r13radikal activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The field is set directly and computeTotal is not called here.
		this.activity.spareCounterB = 0;
		// Cells are cleared in order from 1 to 39. The row validation listeners group them three
		// to a line, for example rowCheck1 with cellCheck1 to cellCheck3.
		this.activity.cellCheck1.setChecked(false);
		this.activity.cellCheck2.setChecked(false);
		this.activity.cellCheck3.setChecked(false);
		this.activity.cellCheck4.setChecked(false);
		this.activity.cellCheck5.setChecked(false);
		this.activity.cellCheck6.setChecked(false);
		this.activity.cellCheck7.setChecked(false);
		this.activity.cellCheck8.setChecked(false);
		this.activity.cellCheck9.setChecked(false);
		this.activity.cellCheck10.setChecked(false);
		this.activity.cellCheck11.setChecked(false);
		this.activity.cellCheck12.setChecked(false);
		this.activity.cellCheck13.setChecked(false);
		this.activity.cellCheck14.setChecked(false);
		this.activity.cellCheck15.setChecked(false);
		this.activity.cellCheck16.setChecked(false);
		this.activity.cellCheck17.setChecked(false);
		this.activity.cellCheck18.setChecked(false);
		this.activity.cellCheck19.setChecked(false);
		this.activity.cellCheck20.setChecked(false);
		this.activity.cellCheck21.setChecked(false);
		this.activity.cellCheck22.setChecked(false);
		this.activity.cellCheck23.setChecked(false);
		this.activity.cellCheck24.setChecked(false);
		this.activity.cellCheck25.setChecked(false);
		this.activity.cellCheck26.setChecked(false);
		this.activity.cellCheck27.setChecked(false);
		this.activity.cellCheck28.setChecked(false);
		this.activity.cellCheck29.setChecked(false);
		this.activity.cellCheck30.setChecked(false);
		this.activity.cellCheck31.setChecked(false);
		this.activity.cellCheck32.setChecked(false);
		this.activity.cellCheck33.setChecked(false);
		this.activity.cellCheck34.setChecked(false);
		this.activity.cellCheck35.setChecked(false);
		this.activity.cellCheck36.setChecked(false);
		this.activity.cellCheck37.setChecked(false);
		this.activity.cellCheck38.setChecked(false);
		this.activity.cellCheck39.setChecked(false);
		// Thirteen lines of three cells each gives the 39 cells cleared above.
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
		// 0 is the value the option listeners pass when computeTotal returns 0 or less, so after a
		// clear the rows match a zero total.
		this.activity.setRowsVisible(0);
	}
	
}
