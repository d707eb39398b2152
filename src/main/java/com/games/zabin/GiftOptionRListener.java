/*
 * Click handler that gives checkBox36 the cb_selector drawable, recomputes resultCount and shows
 * the gift amount in moneyLabel.
 */
package com.games.zabin;

import android.view.View;

class GiftOptionRListener implements View.OnClickListener {
   final r14m activity;

   GiftOptionRListener(final r14m activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.checkBox36.setButtonDrawable(R.drawable.cb_selector);
      this.activity.resultCount = this.activity.computePayout();
      // Amounts of 960 or less display as 960 (for example, 500 shows 960), while resultCount
      // keeps 500.
      if (this.activity.resultCount > 960) {
         this.activity.moneyLabel.setText(" مبلغ هدیه " + String.valueOf(this.activity.resultCount) + " تومان ");
      } else {
         this.activity.moneyLabel.setText(" مبلغ هدیه  960  تومان ");
      }
   }
}
