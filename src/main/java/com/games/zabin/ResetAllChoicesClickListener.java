/*
 * Clears the r16pradikal form's selections in one click: it zeroes baseAmount, unchecks all 48
 * reel boxes and all 16 line boxes, and then hides the rows through setRowsVisible(0). It writes
 * the same activity fields that PriceDisplayClickListener and the reel listeners read or update.
 * It leaves rowSelected, rowHistory and selectedRowCount untouched.
 */
package com.games.zabin;

import android.view.View;

class ResetAllChoicesClickListener implements View.OnClickListener {
    final r16pradikal activity;
    ResetAllChoicesClickListener(r16pradikal activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        // baseAmount is zeroed directly; PriceDisplayClickListener overwrites it from computeTotal
        // on its next click, so this zero matters only to code that reads baseAmount before then.
        activity.baseAmount = 0;
        // setChecked changes the state from code and does not fire an OnClickListener, so the
        // per-reel listeners and their updateTotalLabel calls do not run for any of these 48
        // unchecks.
        activity.reelCheck1.setChecked(false);
        activity.reelCheck2.setChecked(false);
        activity.reelCheck3.setChecked(false);
        activity.reelCheck4.setChecked(false);
        activity.reelCheck5.setChecked(false);
        activity.reelCheck6.setChecked(false);
        activity.reelCheck7.setChecked(false);
        activity.reelCheck8.setChecked(false);
        activity.reelCheck9.setChecked(false);
        activity.reelCheck10.setChecked(false);
        activity.reelCheck11.setChecked(false);
        activity.reelCheck12.setChecked(false);
        activity.reelCheck13.setChecked(false);
        activity.reelCheck14.setChecked(false);
        activity.reelCheck15.setChecked(false);
        activity.reelCheck16.setChecked(false);
        activity.reelCheck17.setChecked(false);
        activity.reelCheck18.setChecked(false);
        activity.reelCheck19.setChecked(false);
        activity.reelCheck20.setChecked(false);
        activity.reelCheck21.setChecked(false);
        activity.reelCheck22.setChecked(false);
        activity.reelCheck23.setChecked(false);
        activity.reelCheck24.setChecked(false);
        activity.reelCheck25.setChecked(false);
        activity.reelCheck26.setChecked(false);
        activity.reelCheck27.setChecked(false);
        activity.reelCheck28.setChecked(false);
        activity.reelCheck29.setChecked(false);
        activity.reelCheck30.setChecked(false);
        activity.reelCheck31.setChecked(false);
        activity.reelCheck32.setChecked(false);
        activity.reelCheck33.setChecked(false);
        activity.reelCheck34.setChecked(false);
        activity.reelCheck35.setChecked(false);
        activity.reelCheck36.setChecked(false);
        activity.reelCheck37.setChecked(false);
        activity.reelCheck38.setChecked(false);
        activity.reelCheck39.setChecked(false);
        activity.reelCheck40.setChecked(false);
        activity.reelCheck41.setChecked(false);
        activity.reelCheck42.setChecked(false);
        activity.reelCheck43.setChecked(false);
        activity.reelCheck44.setChecked(false);
        activity.reelCheck45.setChecked(false);
        activity.reelCheck46.setChecked(false);
        activity.reelCheck47.setChecked(false);
        activity.reelCheck48.setChecked(false);
        // The 16 line boxes are unchecked after the reels; unlike the no-mode path in
        // SelectionValidateClickListener, the rowSelected entries are not reset to "0" here.
        activity.lineCheck1.setChecked(false);
        activity.lineCheck2.setChecked(false);
        activity.lineCheck3.setChecked(false);
        activity.lineCheck4.setChecked(false);
        activity.lineCheck5.setChecked(false);
        activity.lineCheck6.setChecked(false);
        activity.lineCheck7.setChecked(false);
        activity.lineCheck8.setChecked(false);
        activity.lineCheck9.setChecked(false);
        activity.lineCheck10.setChecked(false);
        activity.lineCheck11.setChecked(false);
        activity.lineCheck12.setChecked(false);
        activity.lineCheck13.setChecked(false);
        activity.lineCheck14.setChecked(false);
        activity.lineCheck15.setChecked(false);
        activity.lineCheck16.setChecked(false);
        // Rows are hidden last, after every box is unchecked, which is the same setRowsVisible(0)
        // call PriceDisplayClickListener makes for a zero total.
        activity.setRowsVisible(0);
    }
}
