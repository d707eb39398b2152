/*
 * Resets the selection on the shared r14p screen when clicked: counterAD is set to zero, and each
 * of the forty-two choice boxes, choiceBox1 through choiceBox42, is unchecked in order on the
 * thread that delivers the click. The screen reference is the only state the listener holds, and
 * every change goes straight into that screen's fields.
 */
package com.games.zabin;

import android.view.View;

class ClearOptionsClickListener implements View.OnClickListener {
    /**
     * Screen whose fields are written on every click; it is set once in the constructor and cannot
     * be reassigned.
     */
    final r14p activity;

    ClearOptionsClickListener(r14p activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // The total is zeroed directly. Unlike the option listeners, this handler itself does not
        // call computeTotal or write moneyLabel, so moneyLabel stays as it was unless other code
        // changes it.
        activity.counterAD = 0;
        activity.choiceBox1.setChecked(false);
        activity.choiceBox2.setChecked(false);
        activity.choiceBox3.setChecked(false);
        activity.choiceBox4.setChecked(false);
        activity.choiceBox5.setChecked(false);
        activity.choiceBox6.setChecked(false);
        activity.choiceBox7.setChecked(false);
        activity.choiceBox8.setChecked(false);
        activity.choiceBox9.setChecked(false);
        activity.choiceBox10.setChecked(false);
        activity.choiceBox11.setChecked(false);
        activity.choiceBox12.setChecked(false);
        activity.choiceBox13.setChecked(false);
        activity.choiceBox14.setChecked(false);
        activity.choiceBox15.setChecked(false);
        activity.choiceBox16.setChecked(false);
        activity.choiceBox17.setChecked(false);
        activity.choiceBox18.setChecked(false);
        activity.choiceBox19.setChecked(false);
        activity.choiceBox20.setChecked(false);
        activity.choiceBox21.setChecked(false);
        activity.choiceBox22.setChecked(false);
        activity.choiceBox23.setChecked(false);
        activity.choiceBox24.setChecked(false);
        activity.choiceBox25.setChecked(false);
        activity.choiceBox26.setChecked(false);
        activity.choiceBox27.setChecked(false);
        activity.choiceBox28.setChecked(false);
        activity.choiceBox29.setChecked(false);
        activity.choiceBox30.setChecked(false);
        activity.choiceBox31.setChecked(false);
        activity.choiceBox32.setChecked(false);
        activity.choiceBox33.setChecked(false);
        activity.choiceBox34.setChecked(false);
        activity.choiceBox35.setChecked(false);
        activity.choiceBox36.setChecked(false);
        activity.choiceBox37.setChecked(false);
        activity.choiceBox38.setChecked(false);
        activity.choiceBox39.setChecked(false);
        activity.choiceBox40.setChecked(false);
        activity.choiceBox41.setChecked(false);
        activity.choiceBox42.setChecked(false);
    }
}
