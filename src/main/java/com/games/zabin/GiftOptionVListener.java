/*
 * Click handler that gives checkBox40 the cb_selector drawable, recomputes resultCount and shows
 * the gift amount in moneyLabel.
 */
package com.games.zabin;

import android.view.View;

class GiftOptionVListener implements View.OnClickListener {
   final r14m activity;

   GiftOptionVListener(final r14m activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.checkBox40.setButtonDrawable(R.drawable.cb_selector);
      this.activity.resultCount = this.activity.computePayout();
      // The floor here is 972, not 960: a count of 965 shows 972, while 1200 shows 1200.
      if (this.activity.resultCount > 972) {
         this.activity.moneyLabel.setText(" مبلغ هدیه " + String.valueOf(this.activity.resultCount) + " تومان ");
      } else {
         this.activity.moneyLabel.setText(" مبلغ هدیه  972  تومان ");
      }
   }
}
