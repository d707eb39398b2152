/*
 * Clears the whole r16khord form in one click. It zeroes the shared total and runs the host's
 * resetSelections, then unchecks every cell box (cell1 to cell48) and every row box (rowBox1 to
 * rowBox16). All state is written straight into the host's fields, and nothing is returned or kept
 * by the listener itself.
 */
package com.games.zabin;

import android.view.View;

class ClearAllClickListener implements android.view.View.OnClickListener {

    /**
     * Host whose fields are read and written directly; it is fixed at construction.
     */
    final r16khord host;

    ClearAllClickListener(r16khord picker_activity) {
        host = picker_activity;
    }

    @Override
    public void onClick(View view) {
        // The total is zeroed before resetSelections runs, so anything that method reads from
        // total sees an empty form.
        host.total = 0;
        // This runs while the boxes still hold their old checked states, so it sees the form
        // before the unchecks below.
        host.resetSelections();
        // setChecked changes state without a click, so no View.OnClickListener callbacks fire for
        // these 48 cells. The row listeners' pickCount updates and the fee listeners' total logic
        // are therefore not run during the clear.
        host.cell1.setChecked(false);
        host.cell2.setChecked(false);
        host.cell3.setChecked(false);
        host.cell4.setChecked(false);
        host.cell5.setChecked(false);
        host.cell6.setChecked(false);
        host.cell7.setChecked(false);
        host.cell8.setChecked(false);
        host.cell9.setChecked(false);
        host.cell10.setChecked(false);
        host.cell11.setChecked(false);
        host.cell12.setChecked(false);
        host.cell13.setChecked(false);
        host.cell14.setChecked(false);
        host.cell15.setChecked(false);
        host.cell16.setChecked(false);
        host.cell17.setChecked(false);
        host.cell18.setChecked(false);
        host.cell19.setChecked(false);
        host.cell20.setChecked(false);
        host.cell21.setChecked(false);
        host.cell22.setChecked(false);
        host.cell23.setChecked(false);
        host.cell24.setChecked(false);
        host.cell25.setChecked(false);
        host.cell26.setChecked(false);
        host.cell27.setChecked(false);
        host.cell28.setChecked(false);
        host.cell29.setChecked(false);
        host.cell30.setChecked(false);
        host.cell31.setChecked(false);
        host.cell32.setChecked(false);
        host.cell33.setChecked(false);
        host.cell34.setChecked(false);
        host.cell35.setChecked(false);
        host.cell36.setChecked(false);
        host.cell37.setChecked(false);
        host.cell38.setChecked(false);
        host.cell39.setChecked(false);
        host.cell40.setChecked(false);
        host.cell41.setChecked(false);
        host.cell42.setChecked(false);
        host.cell43.setChecked(false);
        host.cell44.setChecked(false);
        host.cell45.setChecked(false);
        host.cell46.setChecked(false);
        host.cell47.setChecked(false);
        host.cell48.setChecked(false);
        // All 16 row boxes are cleared the same way. The 48 cells and 16 rows together make 64
        // setChecked(false) calls.
        host.rowBox1.setChecked(false);
        host.rowBox2.setChecked(false);
        host.rowBox3.setChecked(false);
        host.rowBox4.setChecked(false);
        host.rowBox5.setChecked(false);
        host.rowBox6.setChecked(false);
        host.rowBox7.setChecked(false);
        host.rowBox8.setChecked(false);
        host.rowBox9.setChecked(false);
        host.rowBox10.setChecked(false);
        host.rowBox11.setChecked(false);
        host.rowBox12.setChecked(false);
        host.rowBox13.setChecked(false);
        host.rowBox14.setChecked(false);
        host.rowBox15.setChecked(false);
        host.rowBox16.setChecked(false);
    }

}
