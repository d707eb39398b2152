/*
 * Keeps the static r13radikal.selectedOption in step with typeSpinner and reports each choice with
 * a toast. The spinner text is stored first. Position 0 then replaces it with "1", positions 1 to
 * 7 show a toast naming the choice, and positions above 7 show a different fixed toast while
 * keeping the stored text.
 */
package com.games.zabin;

import android.view.View;
import android.widget.AdapterView;

class RadikalTypeSelectionListener implements AdapterView.OnItemSelectedListener {
    final r13radikal activity;

    RadikalTypeSelectionListener(r13radikal activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        // The field is written before any branch runs, so positions 1 and above keep the spinner's
        // text even when the later-position toast appears.
        r13radikal.selectedOption = this.activity.typeSpinner.getSelectedItem().toString();
        if (position != 0) {
            if (position <= 7)
                ToastHelper.showSuccessToast(this.activity.getApplicationContext(), " \u0646\u0648\u0639 \u0631\u0627\u062f\u06cc\u06a9\u0627\u0644\u06cc \u0627\u0646\u062a\u062e\u0627\u0628\u06cc " + r13radikal.selectedOption);
            else
                ToastHelper.showSuccessToast(this.activity.getApplicationContext(), " \u0627\u06cc\u0646 \u0646\u0648\u0639 \u0627\u0632 \u0631\u0627\u062f\u06cc\u06a9\u0627\u0644\u06cc \u0647\u0646\u0648\u0632 \u0622\u0645\u0627\u062f\u0647 \u0646\u0634\u062f\u0647 \u0627\u0646\u0634\u0627\u0627\u0644\u0644\u0647 \u062f\u0631 \u0646\u0633\u062e\u0647 \u0647\u0627\u06cc \u0628\u0639\u062f\u06cc ");
        } else {
            r13radikal.selectedOption = "1";
        }
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
        // With no selection, the same default "1" used for position 0 is stored, and a fixed
        // prompt toast is shown.
        r13radikal.selectedOption = "1";
        ToastHelper.showSuccessToast(this.activity.getApplicationContext(), " \u0646\u0648\u0639 \u0631\u0627\u062f\u06cc\u06a9\u0627\u0644\u06cc \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f ");
    }
}
