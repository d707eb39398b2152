/*
 * Keeps the static r16pradikal.selectedOption in step with the dynamicSpinner choice and reports
 * the choice to the user by toast.
 */
package com.games.zabin;

import android.view.View;
import android.widget.AdapterView;

class RadikalTypeSelectedListener implements AdapterView.OnItemSelectedListener {
    final r16pradikal activity;

    RadikalTypeSelectedListener(r16pradikal activity) {
        this.activity = activity;
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long j) {
        r16pradikal.selectedOption = this.activity.dynamicSpinner.getSelectedItem().toString();
        // Position 0 resets the option to "1" without a toast. Positions 1 to 7 confirm the
        // choice. Any later position shows a not-ready toast but still keeps its text as
        // selectedOption.
        if (position != 0) {
            if (position <= 7) {
                ToastHelper.showSuccessToast(this.activity.getApplicationContext(), " نوع رادیکالی انتخابی " + r16pradikal.selectedOption);
            } else {
                ToastHelper.showSuccessToast(this.activity.getApplicationContext(), " این نوع از رادیکالی هنوز آماده نشده انشاالله در نسخه های بعدی ");
            }
        } else {
            r16pradikal.selectedOption = "1";
        }
    }

    /**
     * With nothing selected, the option falls back to "1" and a toast prompts the user to choose.
     */
    public void onNothingSelected(AdapterView<?> adapterView) {
        r16pradikal.selectedOption = "1";
        ToastHelper.showSuccessToast(this.activity.getApplicationContext(), " نوع رادیکالی را انتخاب کنید ");
    }
}
