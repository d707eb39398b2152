/*
 * Click handler that resets the activity's shared selection state: it zeroes selectionHigh, which
 * the box listeners overwrite on each click, and unchecks every one of the 48 boxes, box1 through
 * box48.
 */
package com.games.zabin;

import android.view.View;

class ClearAllSelectionsListener implements View.OnClickListener {
    final r16p activity;
    ClearAllSelectionsListener(r16p activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // selectionHigh is set straight to 0 rather than recomputed through totalCombinations(),
        // and moneyText is not touched, so the amount text keeps whatever the last box click
        // wrote.
        activity.selectionHigh = 0;
        // CompoundButton.setChecked does not perform a click, so these calls do not run the
        // BoxNClickListener handlers, and the cb_selector drawables those handlers set stay in
        // place.
        activity.box1.setChecked(false);
        activity.box2.setChecked(false);
        activity.box3.setChecked(false);
        activity.box4.setChecked(false);
        activity.box5.setChecked(false);
        activity.box6.setChecked(false);
        activity.box7.setChecked(false);
        activity.box8.setChecked(false);
        activity.box9.setChecked(false);
        activity.box10.setChecked(false);
        activity.box11.setChecked(false);
        activity.box12.setChecked(false);
        activity.box13.setChecked(false);
        activity.box14.setChecked(false);
        activity.box15.setChecked(false);
        activity.box16.setChecked(false);
        activity.box17.setChecked(false);
        activity.box18.setChecked(false);
        activity.box19.setChecked(false);
        activity.box20.setChecked(false);
        activity.box21.setChecked(false);
        activity.box22.setChecked(false);
        activity.box23.setChecked(false);
        activity.box24.setChecked(false);
        activity.box25.setChecked(false);
        activity.box26.setChecked(false);
        activity.box27.setChecked(false);
        activity.box28.setChecked(false);
        activity.box29.setChecked(false);
        activity.box30.setChecked(false);
        activity.box31.setChecked(false);
        activity.box32.setChecked(false);
        activity.box33.setChecked(false);
        activity.box34.setChecked(false);
        activity.box35.setChecked(false);
        activity.box36.setChecked(false);
        activity.box37.setChecked(false);
        activity.box38.setChecked(false);
        activity.box39.setChecked(false);
        activity.box40.setChecked(false);
        activity.box41.setChecked(false);
        activity.box42.setChecked(false);
        activity.box43.setChecked(false);
        activity.box44.setChecked(false);
        activity.box45.setChecked(false);
        activity.box46.setChecked(false);
        activity.box47.setChecked(false);
        // box48 is the last box; a box added to the activity would also need its own
        // setChecked(false) line here to be cleared.
        activity.box48.setChecked(false);
    }
}
