/*
 * Restores cell1's drawable, stores the result of computeTotal in totalPrice and writes a price
 * into moneyText. Any positive total shows the rows.
 */
package com.games.zabin;

import android.view.View;

class TotalPriceClickListener implements View.OnClickListener {
    final r15mradikal activity;

    TotalPriceClickListener(r15mradikal activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        activity.cell1.setButtonDrawable(R.drawable.cb_selector);
        activity.totalPrice = activity.computeTotal();
        // Totals above 972 are shown as computed, and anything lower shows a fixed 960. For
        // example, 1000 shows 1000 with the rows, 500 shows 960 with the rows, and 0 or less shows
        // 960 with setRowsVisible(0).
        if(activity.totalPrice > 972) {
            activity.moneyText.setText(" مبلغ هدیه فرم پایه " + String.valueOf(activity.totalPrice) + " تومان ");
            activity.setRowsVisible(1);
        }else{
            activity.moneyText.setText(" مبلغ هدیه فرم پایه"+"  960  "+"تومان ");
            if(activity.totalPrice > 0){
                activity.setRowsVisible(1);
            }else {
                activity.setRowsVisible(0);
            }
        }
    }
}
