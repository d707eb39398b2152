/*
 * Resets the whole form on click: formPrice goes back to 0, each of the 45 cell boxes and 15 row
 * boxes is unchecked, and setRowsVisible is called with 0 at the end. The cells group three per
 * row, row N owning cells 3N-2 to 3N as the question listeners score them, so clearing both sets
 * leaves no row marked over empty cells.
 */
package com.games.zabin;

import android.view.View;

class ClearAllChoicesListener implements android.view.View.OnClickListener {
	final r15pradikal owner;

	ClearAllChoicesListener(r15pradikal r15pradikalvar) {
		super();
		owner = r15pradikalvar;
	}

	@Override
    public void onClick(View v) {
        // formPrice is set straight to 0 here rather than recomputed from the boxes, so it is zero
        // before any box changes.
        owner.formPrice = 0;

        // Cells 1 to 45 cover all fifteen rows of three; a cell added to the layout needs its own
        // line here or it keeps its state through a clear.
        owner.cellBox1.setChecked(false);
        owner.cellBox2.setChecked(false);
        owner.cellBox3.setChecked(false);
        owner.cellBox4.setChecked(false);
        owner.cellBox5.setChecked(false);
        owner.cellBox6.setChecked(false);
        owner.cellBox7.setChecked(false);
        owner.cellBox8.setChecked(false);
        owner.cellBox9.setChecked(false);
        owner.cellBox10.setChecked(false);
        owner.cellBox11.setChecked(false);
        owner.cellBox12.setChecked(false);
        owner.cellBox13.setChecked(false);
        owner.cellBox14.setChecked(false);
        owner.cellBox15.setChecked(false);
        owner.cellBox16.setChecked(false);
        owner.cellBox17.setChecked(false);
        owner.cellBox18.setChecked(false);
        owner.cellBox19.setChecked(false);
        owner.cellBox20.setChecked(false);
        owner.cellBox21.setChecked(false);
        owner.cellBox22.setChecked(false);
        owner.cellBox23.setChecked(false);
        owner.cellBox24.setChecked(false);
        owner.cellBox25.setChecked(false);
        owner.cellBox26.setChecked(false);
        owner.cellBox27.setChecked(false);
        owner.cellBox28.setChecked(false);
        owner.cellBox29.setChecked(false);
        owner.cellBox30.setChecked(false);
        owner.cellBox31.setChecked(false);
        owner.cellBox32.setChecked(false);
        owner.cellBox33.setChecked(false);
        owner.cellBox34.setChecked(false);
        owner.cellBox35.setChecked(false);
        owner.cellBox36.setChecked(false);
        owner.cellBox37.setChecked(false);
        owner.cellBox38.setChecked(false);
        owner.cellBox39.setChecked(false);
        owner.cellBox40.setChecked(false);
        owner.cellBox41.setChecked(false);
        owner.cellBox42.setChecked(false);
        owner.cellBox43.setChecked(false);
        owner.cellBox44.setChecked(false);
        owner.cellBox45.setChecked(false);
        // Row boxes 1 to 15 are cleared after their cells, the same boxes the fifteen question
        // listeners uncheck one at a time on a failed check.
        owner.rowBox1.setChecked(false);
        owner.rowBox2.setChecked(false);
        owner.rowBox3.setChecked(false);
        owner.rowBox4.setChecked(false);
        owner.rowBox5.setChecked(false);
        owner.rowBox6.setChecked(false);
        owner.rowBox7.setChecked(false);
        owner.rowBox8.setChecked(false);
        owner.rowBox9.setChecked(false);
        owner.rowBox10.setChecked(false);
        owner.rowBox11.setChecked(false);
        owner.rowBox12.setChecked(false);
        owner.rowBox13.setChecked(false);
        owner.rowBox14.setChecked(false);
        owner.rowBox15.setChecked(false);
        // Runs last, once every box is already unchecked, with 0 as its only argument.
        owner.setRowsVisible(0);
    }
}
