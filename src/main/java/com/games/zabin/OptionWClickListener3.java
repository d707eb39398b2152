/*
 * On a click, gives choiceBox41 the cb_selector drawable, stores a fresh computeTotal result in
 * the r14p screen's counterAD and displays it in moneyLabel.
 */
package com.games.zabin;

import android.view.View;

class OptionWClickListener3 implements View.OnClickListener {
    final r14p activity;

    OptionWClickListener3(r14p activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.choiceBox41.setButtonDrawable(R.drawable.cb_selector);
        activity.counterAD = activity.computeTotal();
        // Totals up to 972 display 972; for example, 960 shows 972 and 1,000 shows 1,000.
        if (activity.counterAD > 972) {
            activity.moneyLabel.setText(" \u0645\u0628\u0644\u063a \u0647\u062f\u06cc\u0647 " + String.valueOf(activity.counterAD) + " \u062a\u0648\u0645\u0627\u0646 ");
        } else {
            activity.moneyLabel.setText(" \u0645\u0628\u0644\u063a \u0647\u062f\u06cc\u0647  972  \u062a\u0648\u0645\u0627\u0646 ");
        }
    }
}
