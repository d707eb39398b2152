/*
 * Click handler for rowCheck1 that tests numberBox1 to numberBox3 with rowWeight(..., 0): a weight
 * of 3 lets applyRowSelections run, any other shows a failure toast and unchecks rowCheck1. It
 * then moves the shared selectionCount one step toward the box's final state.
 */
package com.games.zabin;

import android.view.View;

class RotationGroup1Listener implements View.OnClickListener {
	final r13khord activity;

	RotationGroup1Listener(r13khord activity) {
		this.activity = activity;
	}

	public void onClick(View arg0) {
		if (this.activity.rowWeight(this.activity.numberBox1, this.activity.numberBox2, this.activity.numberBox3, 0) != 3) {
			if (this.activity.rowWeight(this.activity.numberBox1, this.activity.numberBox2, this.activity.numberBox3, 0) == 3) {
				this.activity.applyRowSelections();
			} else {
				ToastHelper.showFailToast(this.activity.getApplicationContext(), "ردیف چرخشی فعلا فقط 3 نظر باشد");
				boolean refusedCheck = this.activity.rowCheck1.isChecked();
				this.activity.rowCheck1.setChecked(false);
				// When rowCheck1 was already unchecked, execution goes on and selectionCount is
				// decremented.
				if (refusedCheck) {
					return;
				}
			}
		} else {
			this.activity.applyRowSelections();
		}
		// selectionCount follows the final checked state. A rejected check returns above without
		// changing it.
		if (this.activity.rowCheck1.isChecked()) {
			this.activity.selectionCount++;
		} else {
			this.activity.selectionCount--;
		}
	}
}
