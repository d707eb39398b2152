/*
 * Sets FormRandom.priceRange from the price spinner: position 0 and an empty selection give
 * "1000", and any other position gives "5000".
 */
package com.games.zabin;

import android.view.View;
import android.widget.AdapterView;

class FormPriceSpinnerListener implements AdapterView.OnItemSelectedListener {
    final FormRandom form;

    FormPriceSpinnerListener(FormRandom form) {
        this.form = form;
    }

    @Override
    public void onItemSelected(AdapterView parent, View v, int position, long id) {
        if (position != 0)
            form.priceRange = "5000";
        else
            form.priceRange = "1000";
    }

    @Override
    public void onNothingSelected(AdapterView arg0) {
        // The empty-selection case also shows a toast asking the user to choose a price range.
        form.priceRange = "1000";
        ToastHelper.showSuccessToast(form.getApplicationContext(), " رنج قیمتی فرمهای انتخابی را انتخاب کنید ");
    }
}
