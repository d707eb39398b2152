/*
 * Handles a click on rowBox1 for cell1 to cell3. The row passes when checkWeight returns 2 or 3,
 * and validateSelections then runs. Otherwise a failure toast is shown and a fresh tick is
 * reversed. The host's pickCount tracks the box's final state.
 */
package com.games.zabin;

import android.view.View;

class RowOneCheckClickListener implements android.view.View.OnClickListener {

    final r16khord host;

    RowOneCheckClickListener(r16khord picker_activity) {
        host = picker_activity;
    }

    @Override
    public void onClick(View view) {
        if (host.checkWeight(host.cell1, host.cell2, host.cell3, 0) == 2
                || host.checkWeight(host.cell1, host.cell2, host.cell3, 0) == 3) {
            host.validateSelections();
        } else {
            ToastHelper.showFailToast(host.getApplicationContext(),"ردیف چرخشی  نباید تک نظر باشد");
            // This early return keeps pickCount unchanged for a tick that was refused. A refused
            // untick still decrements it.
            if (host.rowBox1.isChecked()) {
                host.rowBox1.setChecked(false);
                return;
            }
        }
        // The counter follows the final box state; a refused tick was never counted, so it returns above.
        if (host.rowBox1.isChecked()) {
            host.pickCount = host.pickCount + 1;
        } else {
            host.pickCount = host.pickCount - 1;
        }
    }

}
