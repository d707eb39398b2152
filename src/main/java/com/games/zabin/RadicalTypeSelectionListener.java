/*
 * Spinner listener that stores the chosen radical type's text in the static
 * r15mradikal.selectionType and shows a toast about the choice. Position 0 or no selection falls
 * back to "1".
 */
package com.games.zabin;

import android.view.View;
import android.widget.AdapterView;

class RadicalTypeSelectionListener implements AdapterView.OnItemSelectedListener {

    final r15mradikal form;

    RadicalTypeSelectionListener(r15mradikal form) {
        this.form = form;
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int pos, long id) {
        r15mradikal.selectionType = form.typeSpinner.getSelectedItem().toString();
        // Positions 1 to 7 are accepted types, while 8 and above still keep their text in
        // selectionType but only show a not-ready toast.
        if (pos != 0) {
            if (pos <= 7) {
                ToastHelper.showSuccessToast(form.getApplicationContext(), " نوع رادیکالی انتخابی " + r15mradikal.selectionType);
            } else {
                ToastHelper.showSuccessToast(form.getApplicationContext(), " این نوع از رادیکالی هنوز آماده نشده انشاالله در نسخه های بعدی ");
            }
        } else {
            // Overwrites the text just stored, so the first spinner entry never becomes the
            // selection.
            r15mradikal.selectionType = "1";
        }
    }

    @Override
    public void onNothingSelected(AdapterView adapterView) {
        r15mradikal.selectionType = "1";
        ToastHelper.showSuccessToast(form.getApplicationContext(), " نوع رادیکالی را انتخاب کنید ");
    }
}
