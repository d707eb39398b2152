/*
 * Checks the chosen mode before building combinations. The spinner's selected text is compared
 * with the text tested first. Any other text clears rowHistory and is matched against seven mode
 * strings; each mode calls its own showCombos method only when selectedRowCount equals the count
 * it needs, and otherwise shows a fail toast. When the spinner holds the first-tested text
 * instead, the click resets all 16 rowSelected slots and unchecks the 16 line boxes.
 */
package com.games.zabin;

import android.view.View;

class SelectionValidateClickListener implements View.OnClickListener {
    final r16pradikal activity;
    SelectionValidateClickListener(r16pradikal activity) { this.activity = activity; }

    @Override
    public void onClick(View view) {
        // getSelectedItem().toString() is evaluated again for each comparison; text that matches
        // none of the seven modes only clears rowHistory and shows no message.
        if (!activity.dynamicSpinner.getSelectedItem().toString().equals("نوع رادیکالی مورد نظر"))
        {
            // rowHistory is cleared before the count is checked, so a rejected count still loses
            // the earlier history.
            activity.rowHistory.clear();
            // The required counts per branch, in order, are 3, 4, 5, 4, 5, 6 and 9. Two modes
            // accept 4 rows (showCombos4 and showCombos6) and two accept 5 (showCombos5 and
            // showCombos10), so the spinner text, not the count, picks between them. Example: the
            // sixth mode with selectedRowCount 6 calls showCombos6Shifted; with 5 it only shows
            // the toast.
            if (activity.dynamicSpinner.getSelectedItem().toString().equals("یک از سه"))
            {if (activity.selectedRowCount == 3) activity.showCombos3();else {ToastHelper.showFailToast(activity.getApplicationContext(), "تعداد تکهای چرخشی باید 3 تا باشد");} }
            else if (activity.dynamicSpinner.getSelectedItem().toString().equals("یک از چهار"))
            { if (activity.selectedRowCount == 4) activity.showCombos4();else {ToastHelper.showFailToast(activity.getApplicationContext(), "تعداد تکهای چرخشی باید 4 تا باشد");} }
            else if (activity.dynamicSpinner.getSelectedItem().toString().equals("یک از پنج"))
            { if (activity.selectedRowCount == 5) activity.showCombos5();else {ToastHelper.showFailToast(activity.getApplicationContext(), "تعداد تکهای چرخشی باید 5 تا باشد");} }
            else if (activity.dynamicSpinner.getSelectedItem().toString().equals("دو از چهار"))
            { if (activity.selectedRowCount == 4) activity.showCombos6();else {ToastHelper.showFailToast(activity.getApplicationContext(), "تعداد تکهای چرخشی باید 4 تا باشد");} }
            else if (activity.dynamicSpinner.getSelectedItem().toString().equals("دو از پنج"))
            { if (activity.selectedRowCount == 5) activity.showCombos10();else {ToastHelper.showFailToast(activity.getApplicationContext(), "تعداد تکهای چرخشی باید 5 تا باشد");} }
            else if (activity.dynamicSpinner.getSelectedItem().toString().equals("یک ازشش"))
            { if (activity.selectedRowCount == 6) activity.showCombos6Shifted();else {ToastHelper.showFailToast(activity.getApplicationContext(), "تعداد تکهای چرخشی باید 6 تا باشد");} }
            else if (activity.dynamicSpinner.getSelectedItem().toString().equals("یک از نه"))
            { if (activity.selectedRowCount == 9) activity.showCombos9();else {ToastHelper.showFailToast(activity.getApplicationContext(), "تعداد تکهای چرخشی باید 9 تا باشد");} }
        }
        else
        {
            ToastHelper.showFailToast(activity.getApplicationContext(),"ابتدا یکی  از انواع رادیکالی را از بالا انتخاب کنید");
            // All 16 rowSelected slots are set to the string "0" rather than cleared; the reel
            // boxes, baseAmount and rowHistory are left as they are on this path.
            activity.rowSelected[0] = "0";
            activity.rowSelected[1] = "0";
            activity.rowSelected[2] = "0";
            activity.rowSelected[3] = "0";
            activity.rowSelected[4] = "0";
            activity.rowSelected[5] = "0";
            activity.rowSelected[6] = "0";
            activity.rowSelected[7] = "0";
            activity.rowSelected[8] = "0";
            activity.rowSelected[9] = "0";
            activity.rowSelected[10] = "0";
            activity.rowSelected[11] = "0";
            activity.rowSelected[12] = "0";
            activity.rowSelected[13] = "0";
            activity.rowSelected[14] = "0";
            activity.rowSelected[15] = "0";
            // The line boxes are unchecked with setChecked, which does not trigger the group click
            // listeners that would otherwise call rowMultiplier and validateSelection again.
            activity.lineCheck1.setChecked(false);
            activity.lineCheck2.setChecked(false);
            activity.lineCheck3.setChecked(false);
            activity.lineCheck4.setChecked(false);
            activity.lineCheck5.setChecked(false);
            activity.lineCheck6.setChecked(false);
            activity.lineCheck7.setChecked(false);
            activity.lineCheck8.setChecked(false);
            activity.lineCheck9.setChecked(false);
            activity.lineCheck10.setChecked(false);
            activity.lineCheck11.setChecked(false);
            activity.lineCheck12.setChecked(false);
            activity.lineCheck13.setChecked(false);
            activity.lineCheck14.setChecked(false);
            activity.lineCheck15.setChecked(false);
            activity.lineCheck16.setChecked(false);
        }
    }
}
