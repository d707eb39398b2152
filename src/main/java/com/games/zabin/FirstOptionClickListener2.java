/*
 * Click handler for cell6. It sets the cell's checkbox drawable, recomputes the activity's total
 * and shows it in moneyLabel with a floor of 960. Depending on priceLimit, it then either opens
 * the winner-list selection or resets the selections.
 */
package com.games.zabin;

import android.view.View;

class FirstOptionClickListener2 implements View.OnClickListener
{
	final r16khord activity;

	FirstOptionClickListener2(r16khord activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		this.activity.cell6.setButtonDrawable(R.drawable.cb_selector);
		this.activity.total = this.activity.computeTotalWays();
		// Totals of 960 or less show the fixed 960 text. A total of 0 or below leaves the
		// selections untouched; any positive total still goes through the same priceLimit check.
		if (this.activity.total > 960) {
			this.activity.moneyLabel.setText(" \u0645\u0628\u0644\u063a \u0647\u062f\u06cc\u0647 \u0641\u0631\u0645 \u067e\u0627\u06cc\u0647 " + String.valueOf(this.activity.total) + " \u062a\u0648\u0645\u0627\u0646 ");
			// Only a total strictly above priceLimit moves on; a total equal to it resets.
			if (this.activity.total > this.activity.priceLimit) {
				this.activity.gotoSelectWinnerList(1);
			} else {
				this.activity.resetSelections();
			}
		} else {
			this.activity.moneyLabel.setText(" \u0645\u0628\u0644\u063a \u0647\u062f\u06cc\u0647 \u0641\u0631\u0645 \u067e\u0627\u06cc\u0647  960  \u062a\u0648\u0645\u0627\u0646 ");
			if (this.activity.total > 0) {
				if (this.activity.total > this.activity.priceLimit) {
					this.activity.gotoSelectWinnerList(1);
				} else {
					this.activity.resetSelections();
				}
			}
		}
	}
}
