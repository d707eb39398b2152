/*
 * Keeps the spinner's current text in the static r15pradikal.selectionMode, resetting it to "1"
 * for position 0 (the prompt) or when nothing is selected. Positions 1 to 7 confirm the choice
 * with a toast; higher positions show a not-ready toast but still leave their text in
 * selectionMode.
 */
package com.games.zabin;

import android.view.View;
import android.widget.AdapterView;

/**
 * Listener for spinner item selection. Handles radical type selection and shows toast messages.
 */
class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    private final r15pradikal activity;

    SpinnerSelectionListener(r15pradikal activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        r15pradikal.selectionMode = activity.spinner.getSelectedItem().toString();
        if (position != 0) {
            if (position <= 7) {
                ToastHelper.showSuccessToast(activity.getApplicationContext(), " نوع رادیکالی انتخابی " + r15pradikal.selectionMode);
            } else {
                ToastHelper.showSuccessToast(activity.getApplicationContext(), " این نوع از رادیکالی هنوز آماده نشده انشاالله در نسخه های بعدی ");
            }
        } else {
            r15pradikal.selectionMode = "1";
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        r15pradikal.selectionMode = "1";
        ToastHelper.showSuccessToast(activity.getApplicationContext(), " نوع رادیکالی را انتخاب کنید ");
    }
}
