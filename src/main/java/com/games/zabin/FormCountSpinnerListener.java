/*
 * Keeps FormRandom.priceCode in step with the count spinner and shows a toast describing the
 * choice; StartButtonClickListener later parses priceCode as the number of forms to generate.
 */
package com.games.zabin;

import android.view.View;
import android.widget.AdapterView;

class FormCountSpinnerListener implements AdapterView.OnItemSelectedListener {
    final FormRandom form;

    FormCountSpinnerListener(FormRandom form) {
        this.form = form;
    }

    @Override
    public void onItemSelected(AdapterView parent, View v, int position, long id) {
        // The selected item's text is stored first. Position 0 then overrides it with "1",
        // positions 1 to 19 confirm the count in a toast, and higher positions show a different
        // toast but keep the stored text.
        form.priceCode = form.countSpinner.getSelectedItem().toString();
        if (position != 0)
            if (position <= 19)
                ToastHelper.showSuccessToast(form.getApplicationContext(), " تعداد فرم  انتخابی " + form.priceCode);
            else
                ToastHelper.showSuccessToast(form.getApplicationContext(), " این  نعداد هنوز آماده نشده انشاالله در نسخه های بعدی ");
        else form.priceCode = "1";
    }

    @Override
    public void onNothingSelected(AdapterView arg0) {
        form.priceCode = "1";
        ToastHelper.showSuccessToast(form.getApplicationContext(), " تعداد فرم تصادفی را انتخاب کنید ");
    }
}
