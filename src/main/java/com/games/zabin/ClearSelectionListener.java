/*
 * Click handler that resets the r14m selection. It zeroes resultCount and unchecks all 42 check
 * boxes, checkBox1 through checkBox42, on the shared r14m instance. The GiftOption listeners
 * recompute that count and style individual boxes.
 */
package com.games.zabin;

import android.view.View;

class ClearSelectionListener implements View.OnClickListener {
   /**
    * Shared r14m instance whose fields this listener writes directly. It is set once in the
    * constructor.
    */
   final r14m activity;

   ClearSelectionListener(final r14m activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      // The count is cleared before the boxes, and moneyLabel is not touched here. Whatever amount
      // it last showed stays until a GiftOption listener rewrites it.
      this.activity.resultCount = 0;
      // Only the checked state changes. A button drawable set earlier by a GiftOption listener
      // stays in place.
      this.activity.checkBox1.setChecked(false);
      this.activity.checkBox2.setChecked(false);
      this.activity.checkBox3.setChecked(false);
      this.activity.checkBox4.setChecked(false);
      this.activity.checkBox5.setChecked(false);
      this.activity.checkBox6.setChecked(false);
      this.activity.checkBox7.setChecked(false);
      this.activity.checkBox8.setChecked(false);
      this.activity.checkBox9.setChecked(false);
      this.activity.checkBox10.setChecked(false);
      this.activity.checkBox11.setChecked(false);
      this.activity.checkBox12.setChecked(false);
      this.activity.checkBox13.setChecked(false);
      this.activity.checkBox14.setChecked(false);
      this.activity.checkBox15.setChecked(false);
      this.activity.checkBox16.setChecked(false);
      this.activity.checkBox17.setChecked(false);
      this.activity.checkBox18.setChecked(false);
      this.activity.checkBox19.setChecked(false);
      this.activity.checkBox20.setChecked(false);
      this.activity.checkBox21.setChecked(false);
      this.activity.checkBox22.setChecked(false);
      this.activity.checkBox23.setChecked(false);
      this.activity.checkBox24.setChecked(false);
      this.activity.checkBox25.setChecked(false);
      this.activity.checkBox26.setChecked(false);
      this.activity.checkBox27.setChecked(false);
      this.activity.checkBox28.setChecked(false);
      this.activity.checkBox29.setChecked(false);
      this.activity.checkBox30.setChecked(false);
      this.activity.checkBox31.setChecked(false);
      this.activity.checkBox32.setChecked(false);
      this.activity.checkBox33.setChecked(false);
      this.activity.checkBox34.setChecked(false);
      this.activity.checkBox35.setChecked(false);
      this.activity.checkBox36.setChecked(false);
      this.activity.checkBox37.setChecked(false);
      this.activity.checkBox38.setChecked(false);
      this.activity.checkBox39.setChecked(false);
      this.activity.checkBox40.setChecked(false);
      this.activity.checkBox41.setChecked(false);
      this.activity.checkBox42.setChecked(false);
   }
}
