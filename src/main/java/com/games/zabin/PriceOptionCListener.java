/*
 * Click handler for box21 on the r16p screen: restyles the box, then refreshes selectionHigh and
 * the amount label.
 */
package com.games.zabin;

import android.view.View;

class PriceOptionCListener
  implements View.OnClickListener
{

	final r16p owner;

PriceOptionCListener(r16p betActivity)
{
owner=betActivity;
}

public void onClick(View v)
{
  owner.box21.setButtonDrawable(R.drawable.cb_selector);




  owner.selectionHigh = owner.totalCombinations();


  // Totals up to 960 show 960; for example, 1200 shows 1200.
  if (owner.selectionHigh > 960)
    {owner.moneyText.setText(" مبلغ هدیه " + String.valueOf(owner.selectionHigh) + " تومان ");}
  else
    {owner.moneyText.setText(" مبلغ هدیه  960  تومان ");}


}
}
