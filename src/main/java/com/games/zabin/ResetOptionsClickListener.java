/*
 * Click handler that clears the whole selection: it zeroes the activity's fields slot2 through
 * slot17 and unchecks all 45 checkboxes, box1 to box45.
 */
package com.games.zabin;

import android.view.View;

class ResetOptionsClickListener implements View.OnClickListener {
    final r15p activity;

    ResetOptionsClickListener(r15p activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // slot2 holds the amount the option listeners take from totalCombinations(). It is zeroed
        // here, but moneyLabel is not rewritten, so the last amount stays on screen until another
        // listener updates it. slot1, the poll counter shared by the two reply handlers, is left
        // as it is.
        activity.slot2 = 0;
        activity.slot3 = 0;
        activity.slot4 = 0;
        activity.slot5 = 0;
        activity.slot6 = 0;
        activity.slot7 = 0;
        activity.slot8 = 0;
        activity.slot9 = 0;
        activity.slot10 = 0;
        activity.slot11 = 0;
        activity.slot12 = 0;
        activity.slot13 = 0;
        activity.slot14 = 0;
        activity.slot15 = 0;
        activity.slot16 = 0;
        activity.slot17 = 0;
        // setChecked(false) changes only boxes that are currently checked, so a checked-change
        // listener fires only for those, and no click listener runs; the cb_selector drawable that
        // the option listeners set stays on each box.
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
    }
}
