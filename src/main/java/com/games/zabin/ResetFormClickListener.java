/*
 * Click handler that resets the r15m form by zeroing counter2 through counter17 and unchecking
 * checkBox1 through checkBox45. It sets fields directly and calls no form method, so nothing is
 * recomputed, and any text the form already shows is not touched here.
 */
package com.games.zabin;

import android.view.View;

class ResetFormClickListener implements View.OnClickListener {
    final r15m form;
    ResetFormClickListener(r15m form1) {
        form = form1;
    }
    @Override
    public void onClick(View v) {
        // counter2 holds the total that the donation option listeners compute through
        // calculateTotal. Zeroing it drops the stored total until the next option click recomputes
        // it from the boxes.
        form.counter2 = 0;
        form.counter3 = 0;
        form.counter4 = 0;
        form.counter5 = 0;
        form.counter6 = 0;
        form.counter7 = 0;
        form.counter8 = 0;
        form.counter9 = 0;
        form.counter10 = 0;
        form.counter11 = 0;
        form.counter12 = 0;
        form.counter13 = 0;
        form.counter14 = 0;
        form.counter15 = 0;
        form.counter16 = 0;
        form.counter17 = 0;
        // setChecked is not a click, so View.OnClickListener handlers such as the donation option
        // ones do not run during this reset. The cb_selector drawable those listeners set on
        // checkBox4 to checkBox8 also stays in place, because only the checked state changes.
        form.checkBox1.setChecked(false);
        form.checkBox2.setChecked(false);
        form.checkBox3.setChecked(false);
        form.checkBox4.setChecked(false);
        form.checkBox5.setChecked(false);
        form.checkBox6.setChecked(false);
        form.checkBox7.setChecked(false);
        form.checkBox8.setChecked(false);
        form.checkBox9.setChecked(false);
        form.checkBox10.setChecked(false);
        form.checkBox11.setChecked(false);
        form.checkBox12.setChecked(false);
        form.checkBox13.setChecked(false);
        form.checkBox14.setChecked(false);
        form.checkBox15.setChecked(false);
        form.checkBox16.setChecked(false);
        form.checkBox17.setChecked(false);
        form.checkBox18.setChecked(false);
        form.checkBox19.setChecked(false);
        form.checkBox20.setChecked(false);
        form.checkBox21.setChecked(false);
        form.checkBox22.setChecked(false);
        form.checkBox23.setChecked(false);
        form.checkBox24.setChecked(false);
        form.checkBox25.setChecked(false);
        form.checkBox26.setChecked(false);
        form.checkBox27.setChecked(false);
        form.checkBox28.setChecked(false);
        form.checkBox29.setChecked(false);
        form.checkBox30.setChecked(false);
        form.checkBox31.setChecked(false);
        form.checkBox32.setChecked(false);
        form.checkBox33.setChecked(false);
        form.checkBox34.setChecked(false);
        form.checkBox35.setChecked(false);
        form.checkBox36.setChecked(false);
        form.checkBox37.setChecked(false);
        form.checkBox38.setChecked(false);
        form.checkBox39.setChecked(false);
        form.checkBox40.setChecked(false);
        form.checkBox41.setChecked(false);
        form.checkBox42.setChecked(false);
        form.checkBox43.setChecked(false);
        form.checkBox44.setChecked(false);
        form.checkBox45.setChecked(false);
    }
}
