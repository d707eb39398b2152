/*
 * Handles a click on rowBox11, covering cell31 to cell33. When checkWeight returns 2 or 3,
 * validateSelections runs. Otherwise a failure toast is shown, and a just-ticked box is unticked.
 * pickCount tracks the box's final state.
 */
package com.games.zabin;

import android.view.View;

class RowElevenCheckClickListener implements android.view.View.OnClickListener {

    final r16khord host;

    RowElevenCheckClickListener(r16khord picker_activity) {
        host = picker_activity;
    }

    @Override
    public void onClick(View view) {
        if (host.checkWeight(host.cell31, host.cell32, host.cell33, 0) == 2
                || host.checkWeight(host.cell31, host.cell32, host.cell33, 0) == 3) {
            host.validateSelections();
        } else {
            ToastHelper.showFailToast(host.getApplicationContext(),"ردیف چرخشی  نباید تک نظر باشد");
            // A failed check leaves an unchecked box as it is, and the decrement below still
            // applies.
            if (host.rowBox11.isChecked()) {
                host.rowBox11.setChecked(false);
                return;
            }
        }
        // The counter follows the final box state; a refused tick was never counted, so it returns above.
        if (host.rowBox11.isChecked()) {
            host.pickCount = host.pickCount + 1;
        } else {
            host.pickCount = host.pickCount - 1;
        }
    }

}
