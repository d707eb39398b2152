/*
 * Resets every option when clicked. It zeroes the shared selectedCount on the r13 instance, then
 * unchecks checkBox1 through checkBox39 one by one.
 */
package com.games.zabin;

import android.view.View;

class ClearAllOptionsListener implements View.OnClickListener {

    /**
     * The r13 instance whose fields this listener writes. The listener keeps no state of its own.
     */
    final r13 activity;

    ClearAllOptionsListener( r13 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The count is zeroed directly because setChecked does not fire the click listeners. None
        // of them runs computeTotal() during this reset.
        activity.selectedCount = 0;
        // All 39 boxes are listed by hand. A box added to r13 must be added here as well, or it
        // stays checked after a clear.
        activity.checkBox1.setChecked(false);
        activity.checkBox2.setChecked(false);
        activity.checkBox3.setChecked(false);
        activity.checkBox4.setChecked(false);
        activity.checkBox5.setChecked(false);
        activity.checkBox6.setChecked(false);
        activity.checkBox7.setChecked(false);
        activity.checkBox8.setChecked(false);
        activity.checkBox9.setChecked(false);
        activity.checkBox10.setChecked(false);
        activity.checkBox11.setChecked(false);
        activity.checkBox12.setChecked(false);
        activity.checkBox13.setChecked(false);
        activity.checkBox14.setChecked(false);
        activity.checkBox15.setChecked(false);
        activity.checkBox16.setChecked(false);
        activity.checkBox17.setChecked(false);
        activity.checkBox18.setChecked(false);
        activity.checkBox19.setChecked(false);
        activity.checkBox20.setChecked(false);
        activity.checkBox21.setChecked(false);
        activity.checkBox22.setChecked(false);
        activity.checkBox23.setChecked(false);
        activity.checkBox24.setChecked(false);
        activity.checkBox25.setChecked(false);
        activity.checkBox26.setChecked(false);
        activity.checkBox27.setChecked(false);
        activity.checkBox28.setChecked(false);
        activity.checkBox29.setChecked(false);
        activity.checkBox30.setChecked(false);
        activity.checkBox31.setChecked(false);
        activity.checkBox32.setChecked(false);
        activity.checkBox33.setChecked(false);
        activity.checkBox34.setChecked(false);
        activity.checkBox35.setChecked(false);
        activity.checkBox36.setChecked(false);
        activity.checkBox37.setChecked(false);
        activity.checkBox38.setChecked(false);
        activity.checkBox39.setChecked(false);
    }
}
