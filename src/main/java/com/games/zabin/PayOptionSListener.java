/*
 * Click handler that restyles numberBox31 with the selector drawable, then recomputes the form
 * total and reflects it in the amount label and selections.
 */
package com.games.zabin;

import android.view.View;

class PayOptionSListener implements View.OnClickListener
{
	r13khord form;

	PayOptionSListener (r13khord f)
	{
		form = f;
	}

	public void onClick (View v) {
        form.numberBox31.setButtonDrawable (R.drawable.cb_selector);
        form.slotCount = form.computeTotal ();
        if (form.slotCount >960){form. moneyLabel.setText (" مبلغ هدیه فرم پایه "+String.valueOf(form.slotCount)+" تومان ");
        	// Totals above 15000 call setRowsVisible(1); other positive totals reset the selections.
        	if (form.slotCount >15000){form.setRowsVisible(1);}                                  
        	else {form.resetSelections();}}
        else{form.moneyLabel.setText(" مبلغ هدیه فرم پایه  960  تومان ");

        // With the total capped at 960 in this branch, the 15000 check is always false, so only a
        // positive total, for example 300, resets the selections.
        if (form.slotCount >0) {
            if (form.slotCount >15000){form.setRowsVisible(1);}                                  
            else{form.resetSelections();}
        }
        }
       }
}
