/*
 * Click handler for rowCheck12 that tests numberBox34 to numberBox36 with rowWeight(..., 0): a
 * weight of 3 lets applyRowSelections run, any other shows a failure toast and unchecks
 * rowCheck12. It then moves the shared selectionCount one step toward the box's final state.
 */
package com.games.zabin;

import android.view.View;

class RotationGroup12Listener implements View.OnClickListener {
	final r13khord activity;

	RotationGroup12Listener(r13khord activity) {
		this.activity = activity;
	}

	public void onClick(View arg0) {
		if (this.activity.rowWeight(this.activity.numberBox34, this.activity.numberBox35, this.activity.numberBox36, 0) != 3) {
			if (this.activity.rowWeight(this.activity.numberBox34, this.activity.numberBox35, this.activity.numberBox36, 0) == 3) {
				this.activity.applyRowSelections();
			} else {
				ToastHelper.showFailToast(this.activity.getApplicationContext(), "ردیف چرخشی فعلا فقط 3 نظر باشد");
				boolean refusedCheck = this.activity.rowCheck12.isChecked();
				this.activity.rowCheck12.setChecked(false);
				// When rowCheck12 was already unchecked, execution goes on and selectionCount is
				// decremented.
				if (refusedCheck) {
					return;
				}
			}
		} else {
			this.activity.applyRowSelections();
		}
		// The counter moves by the state left after validation; a refused check returns above first.
		if (this.activity.rowCheck12.isChecked()) {
			this.activity.selectionCount++;
		} else {
			this.activity.selectionCount--;
		}
	}
}
