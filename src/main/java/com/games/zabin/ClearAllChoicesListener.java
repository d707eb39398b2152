package com.games.zabin;

import android.view.View;

/**
 * Clears every answer on the 15-row sheet: three options and one confirm box per row.
 */
class ClearAllChoicesListener implements android.view.View.OnClickListener {
	final r15pradikal owner;

	ClearAllChoicesListener(r15pradikal r15pradikalvar) {
		super();
		owner = r15pradikalvar;
	}

	@Override
    public void onClick(View v) {
        // The counter is zeroed before unchecking, so any change listeners fired by setChecked see
        // a count of zero rather than a stale total.
        owner.answerCount = 0;

        owner.row1Option1.setChecked(false);
        owner.row1Option2.setChecked(false);
        owner.row1Option3.setChecked(false);
        owner.row2Option1.setChecked(false);
        owner.row2Option2.setChecked(false);
        owner.row2Option3.setChecked(false);
        owner.row3Option1.setChecked(false);
        owner.row3Option2.setChecked(false);
        owner.row3Option3.setChecked(false);
        owner.row4Option1.setChecked(false);
        owner.row4Option2.setChecked(false);
        owner.row4Option3.setChecked(false);
        owner.row5Option1.setChecked(false);
        owner.row5Option2.setChecked(false);
        owner.row5Option3.setChecked(false);
        owner.row6Option1.setChecked(false);
        owner.row6Option2.setChecked(false);
        owner.row6Option3.setChecked(false);
        owner.row7Option1.setChecked(false);
        owner.row7Option2.setChecked(false);
        owner.row7Option3.setChecked(false);
        owner.row8Option1.setChecked(false);
        owner.row8Option2.setChecked(false);
        owner.row8Option3.setChecked(false);
        owner.row9Option1.setChecked(false);
        owner.row9Option2.setChecked(false);
        owner.row9Option3.setChecked(false);
        owner.row10Option1.setChecked(false);
        owner.row10Option2.setChecked(false);
        owner.row10Option3.setChecked(false);
        owner.row11Option1.setChecked(false);
        owner.row11Option2.setChecked(false);
        owner.row11Option3.setChecked(false);
        owner.row12Option1.setChecked(false);
        owner.row12Option2.setChecked(false);
        owner.row12Option3.setChecked(false);
        owner.row13Option1.setChecked(false);
        owner.row13Option2.setChecked(false);
        owner.row13Option3.setChecked(false);
        owner.row14Option1.setChecked(false);
        owner.row14Option2.setChecked(false);
        owner.row14Option3.setChecked(false);
        owner.row15Option1.setChecked(false);
        owner.row15Option2.setChecked(false);
        owner.row15Option3.setChecked(false);
        // Confirm boxes are cleared after the options, so no row stays confirmed while its options
        // are empty.
        owner.row1Confirm.setChecked(false);
        owner.row2Confirm.setChecked(false);
        owner.row3Confirm.setChecked(false);
        owner.row4Confirm.setChecked(false);
        owner.row5Confirm.setChecked(false);
        owner.row6Confirm.setChecked(false);
        owner.row7Confirm.setChecked(false);
        owner.row8Confirm.setChecked(false);
        owner.row9Confirm.setChecked(false);
        owner.row10Confirm.setChecked(false);
        owner.row11Confirm.setChecked(false);
        owner.row12Confirm.setChecked(false);
        owner.row13Confirm.setChecked(false);
        owner.row14Confirm.setChecked(false);
        owner.row15Confirm.setChecked(false);
        // Called last so the displayed count reflects the fully cleared sheet; add any new row's
        // widgets above this call.
        owner.updateAnswerCount(0);
    }
}
