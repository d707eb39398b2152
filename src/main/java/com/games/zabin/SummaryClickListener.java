/*
 * Builds a code string from boxes box1 to box48 and decides whether to submit it. buildPattern is
 * called on 16 consecutive triples and each result is appended to owner.userCode in box order.
 * totalCombinations then picks between sending the code and one of two failure toasts.
 */
package com.games.zabin;

import android.view.View;

class SummaryClickListener
  implements View.OnClickListener
{
	final r16p owner;

  SummaryClickListener(r16p betActivity)
  {owner=betActivity;}

  public void onClick(View v)
  {
    // Reset first, so a repeated click builds a fresh code instead of appending to the previous
    // one.
    this.owner.userCode = "";

    // The segments follow this triple order, so reordering or skipping a line changes the string
    // that is sent.
    owner.userCode = (owner.userCode + owner.buildPattern(owner.box1, owner.box2, owner.box3, 0));
    owner.userCode = (owner.userCode + owner.buildPattern(owner.box4, owner.box5, owner.box6, 0));
    owner.userCode = (owner.userCode + owner.buildPattern(owner.box7, owner.box8, owner.box9, 0));
    owner.userCode = (owner.userCode + owner.buildPattern(owner.box10, owner.box11, owner.box12, 0));
    owner.userCode = (owner.userCode + owner.buildPattern(owner.box13, owner.box14, owner.box15, 0));
    owner.userCode = (owner.userCode + owner.buildPattern(owner.box16, owner.box17, owner.box18, 0));
    owner.userCode = (owner.userCode + owner.buildPattern(owner.box19, owner.box20, owner.box21, 0));
    owner.userCode = (owner.userCode + owner.buildPattern(owner.box22, owner.box23, owner.box24, 0));
    owner.userCode = (owner.userCode + owner.buildPattern(owner.box25, owner.box26, owner.box27, 0));
    owner.userCode = (owner.userCode + owner.buildPattern(owner.box28, owner.box29, owner.box30, 0));
    owner.userCode = (owner.userCode + owner.buildPattern(owner.box31, owner.box32, owner.box33, 0));
    owner.userCode = (owner.userCode + owner.buildPattern(owner.box34, owner.box35, owner.box36, 0));
    owner.userCode = (owner.userCode + owner.buildPattern(owner.box37, owner.box38, owner.box39, 0));
    owner.userCode = (owner.userCode + owner.buildPattern(owner.box40, owner.box41, owner.box42, 0));
    owner.userCode = (owner.userCode + owner.buildPattern(owner.box43, owner.box44, owner.box45, 0));
    owner.userCode = (owner.userCode + owner.buildPattern(owner.box46, owner.box47, owner.box48, 0));

    // Recomputed here rather than reusing the value left by the box listeners, so the decision
    // reflects the boxes as they stand now.
    owner.selectionHigh = owner.totalCombinations();
    // At 972 or more the code is sent with owner.code and the fixed arguments "1" and "0". A total
    // of 0 gives the empty-row toast, and any other total, such as 500, gives the second toast.
    if (owner.selectionHigh >=972)
    {
      owner.sendRequest(owner.code, owner.userCode.toString(), "1", "0");
    }
    else if (owner.selectionHigh == 0)
    {
        ToastHelper.showFailToast(owner.getApplicationContext(), " شما یک یا چند ردیف را خالی نگه داشته اید ");
    }
    else
    {
    	ToastHelper.showFailToast(owner.getApplicationContext(), " شما یک یا چند انتخاب دیگر میتوانید داشته باشید ");
    }
  }
}
