/*
 * Asks multiplierFor about cell31, cell32 and cell33, with 0 as the fourth argument, on each
 * click. Only a result of exactly 1 saves the activity's selections; any other result shows a
 * failure toast.
 */
package com.games.zabin;

import android.view.View;

class ChoiceClickListener10 implements View.OnClickListener {
    final r15mradikal activity;

    ChoiceClickListener10(r15mradikal r155mradikal1) {
        this.activity = r155mradikal1;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.multiplierFor(this.activity.cell31, this.activity.cell32, this.activity.cell33, 0) == 1) {
            this.activity.saveSelections();
            return;
        }
        ToastHelper.showFailToast(this.activity.getApplicationContext(), "\u0631\u062f\u06cc\u0641 \u0686\u0631\u062e\u0634\u06cc \u0631\u0627\u062f\u06cc\u06a9\u0627\u0644\u06cc \u062d\u062a\u0645\u0627 \u062a\u06a9 \u0646\u0638\u0631 \u0628\u0627\u06cc\u062f \u0628\u0627\u0634\u062f");
        // Unchecks rowCheck11 after the toast so the rejected row is left unselected.
        this.activity.rowCheck11.setChecked(false);
    }
}
