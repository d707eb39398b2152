/*
 * Spinner selections write the chosen count into r13group.mode and confirm it with a success toast
 * naming the count.
 */
package com.games.zabin;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

/**
 * Keeps the static r13group.mode in step with the spinner and always leaves it holding a
 * count, defaulting to "1".
 */
class ShareCountSpinnerListener implements AdapterView.OnItemSelectedListener {
    final r13group owner;
    private final Spinner spinner;

    ShareCountSpinnerListener(r13group activity, Spinner spinner) {
        this.owner = activity;
        this.spinner = spinner;
    }

    @Override
    public void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        r13group.mode = spinner.getSelectedItem().toString();
        // Position 0 acts as a placeholder: its text is read above but replaced with "1"; any
        // other position keeps its item text, so an item reading "3" sets mode to "3".
        if (position != 0) {
            ToastHelper.showSuccessToast(owner.getApplicationContext(), " تعداد سهم انتخابی شما " + r13group.mode);
        } else {
            r13group.mode = "1";
            ToastHelper.showSuccessToast(owner.getApplicationContext(), " تعداد سهم انتخابی به صورت پیشفرض یک است ");
        }
    }

    @Override
    public void onNothingSelected(AdapterView adapterView) {
        // Same default as position 0.
        r13group.mode = "1";
        ToastHelper.showSuccessToast(owner.getApplicationContext(), " تعداد سهم انتخابی به صورت پیشفرض یک است ");
    }
}
