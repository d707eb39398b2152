package com.games.zabin;

import android.view.View;

class OptionSelectListener192 implements View.OnClickListener {
    final r14p activity;

    OptionSelectListener192(r14p activity) {
        this.activity = activity;
    }

    /**
     * Restyles choiceBox28, recomputes the total, and shows it on moneyLabel; totals at or below
     * 960 are shown as 960, so 960 is the displayed floor.
     */
    public void onClick(View v) {
        activity.choiceBox28.setButtonDrawable(R.drawable.cb_selector);
        activity.counterAD = activity.computeTotal();
        if (activity.counterAD > 960) {
            activity.moneyLabel.setText(" \u0645\u0628\u0644\u063a \u0647\u062f\u06cc\u0647 " + String.valueOf(activity.counterAD) + " \u062a\u0648\u0645\u0627\u0646 ");
        } else {
            // Zero and negative totals also land here, so the label can read 960 while counterAD
            // holds a smaller value.
            activity.moneyLabel.setText(" \u0645\u0628\u0644\u063a \u0647\u062f\u06cc\u0647  960  \u062a\u0648\u0645\u0627\u0646 ");
        }
    }
}
