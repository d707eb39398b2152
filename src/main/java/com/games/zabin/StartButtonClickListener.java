/*
 * Handles FormRandom's start button. With a connection and a checked payment-type radio button, it
 * clears form.forms and calls form.generateForms once per requested form, with a first argument
 * chosen by the button's position; it then calls form.sendSelectedForm(0). Without a connection it
 * shows a toast and finishes the activity; with no radio button checked it only shows a toast.
 */
package com.games.zabin;

import android.view.View;

class StartButtonClickListener implements View.OnClickListener {
    final FormRandom form;

    StartButtonClickListener(FormRandom form) {
        this.form = form;
    }

    @Override
    public void onClick(View v) {

        if (form.checkConnection()) {
            // The list is cleared before the radio group is checked, so a press with nothing
            // checked still empties it.
            form.forms.clear();
            int selectedId = form.PAYMENT_TYPE.getCheckedRadioButtonId();
            // RadioGroup returns -1 when no button is checked.
            if (selectedId != -1) {

                int RadioId = form.PAYMENT_TYPE.getCheckedRadioButtonId();
                View radioButton = form.PAYMENT_TYPE.findViewById(RadioId);

                // vazntype is the checked button's index among all children of the group, so the
                // layout order decides which branch runs. Indexes above 4 generate and send
                // nothing.
                form.vazntype = form.PAYMENT_TYPE.indexOfChild(radioButton);
                if (form.vazntype == 0) {
                    // priceCode must parse as an integer, or parseInt throws
                    // NumberFormatException. For "3" the loop calls generateForms with i = 0, 1
                    // and 2.
                    for (int i = 0; i <= Integer.parseInt(form.priceCode) - 1; i++)
                        form.generateForms(13, i);

                    // Called only after all forms exist, starting from index 0.
                    form.sendSelectedForm(0);
                } else if (form.vazntype == 1) {
                    for (int i = 0; i <= Integer.parseInt(form.priceCode) - 1; i++)
                        form.generateForms(15, i);

                    form.sendSelectedForm(0);
                } else if (form.vazntype == 2) {
                    for (int i = 0; i <= Integer.parseInt(form.priceCode) - 1; i++)
                        form.generateForms(15, i);

                    form.sendSelectedForm(0);
                } else if (form.vazntype == 3) {
                    for (int i = 0; i <= Integer.parseInt(form.priceCode) - 1; i++)
                        form.generateForms(16, i);

                    form.sendSelectedForm(0);
                } else if (form.vazntype == 4) {
                    for (int i = 0; i <= Integer.parseInt(form.priceCode) - 1; i++)
                        form.generateForms(14, i);

                    form.sendSelectedForm(0);
                }
            } else
                ToastHelper.showFailToast(form.getApplicationContext(), " یک گزینه را انتخاب کنید ");
        } else {
            ToastHelper.showFailToast(form.getApplicationContext(), " به اینترنت متصل نیستید ");
            // Finishes FormRandom itself, closing the screen after the toast.
            form.finish();

        }
    }
}
