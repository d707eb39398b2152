/*
 * Checks question row 4 when clicked by scoring its three cells, 10, 11 and 12, with a last
 * argument of 0.
 */
package com.games.zabin;

import android.view.View;

class CheckQuestion4Listener implements android.view.View.OnClickListener {
	final r15pradikal owner;

    CheckQuestion4Listener(r15pradikal r15pradikalvar) {
		super();
		owner = r15pradikalvar;
	}

	@Override
    public void onClick(View v) {
        // Only a score of exactly 1 passes and calls validateSelection; any other score shows a
        // fixed failure toast and unchecks rowBox4.
        if (owner.scoreBoxes(owner.cellBox10, owner.cellBox11, owner.cellBox12, 0) == 1)
            owner.validateSelection();
        else {
        	ToastHelper.showFailToast(owner.getApplicationContext(), "\u0631\u062F\u06CC\u0641 \u0686\u0631\u062E\u0634\u06CC " +
    				"\u0631\u0627\u062F\u06CC\u06A9\u0627\u0644\u06CC \u062D\u062A\u0645\u0627 \u062A\u06A9 \u0646\u0638\u0631 \u0628\u0627\u06CC\u062F \u0628\u0627\u0634\u062F");
            owner.rowBox4.setChecked(false);
        }
    }
}
