/*
 * Matches the spinner's chosen type against activity.selectedCount and, when they agree, rebuilds
 * the combinations list with that type's builder. Each of the seven labels requires one exact
 * count (3, 4, 5, 4, 5, 6 or 9) and calls one builder. A mismatch only shows a failure toast.
 * While the spinner still shows the label tested first, nothing is built. Instead a toast is
 * shown, rowState entries 0 to 15 are set to "0" and all 15 row boxes are unchecked.
 */
package com.games.zabin;

import android.view.View;

class ValidateSpinnerChoiceListener implements View.OnClickListener {
    final r15mradikal activity;

    ValidateSpinnerChoiceListener(r15mradikal activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        // Labels are compared by exact text. A change to the spinner's entries has to be copied
        // into these tests, or that choice falls through every branch.
        if(!activity.typeSpinner.getSelectedItem().toString().equals("نوع رادیکالی مورد نظر")){
            // The list is cleared before the type is tested. So a count mismatch, or a label that
            // matches none of the tests below, leaves it empty rather than holding the earlier
            // combinations.
            activity.combinations.clear();
            if(activity.typeSpinner.getSelectedItem().toString().equals("یک از سه")) {
                // selectedCount must equal the required count exactly. For example, 3 selected
                // calls buildCombosTriple, while 2 or 4 shows only the toast.
                if (activity.selectedCount == 3) {
                    activity.buildCombosTriple();
                } else {
                    ToastHelper.showFailToast(activity.getApplicationContext(), "تعداد تکهای چرخشی باید 3 تا باشد");
                }
            }
            else if(activity.typeSpinner.getSelectedItem().toString().equals("یک از چهار")) {
                if (activity.selectedCount == 4) {
                    activity.buildCombosQuad();
                } else {
                    ToastHelper.showFailToast(activity.getApplicationContext(), "تعداد تکهای چرخشی باید 4 تا باشد");
                }
            }
            else if(activity.typeSpinner.getSelectedItem().toString().equals("یک از پنج")) {
                if (activity.selectedCount == 5) {
                    activity.buildCombosFive();
                } else {
                    ToastHelper.showFailToast(activity.getApplicationContext(), "تعداد تکهای چرخشی باید 5 تا باشد");
                }
            }
            else if(activity.typeSpinner.getSelectedItem().toString().equals("دو از چهار")) {
                // This uses the same count of 4 as an earlier branch but a different builder. So
                // the label, not the count, picks buildCombosSix here over buildCombosQuad.
                if (activity.selectedCount == 4) {
                    activity.buildCombosSix();
                } else {
                    ToastHelper.showFailToast(activity.getApplicationContext(), "تعداد تکهای چرخشی باید 4 تا باشد");
                }
            }
            else if(activity.typeSpinner.getSelectedItem().toString().equals("دو از پنج")) {
                // Five selected cells reach buildCombosTen under this label, against
                // buildCombosFive under the earlier five-count label.
                if (activity.selectedCount == 5) {
                    activity.buildCombosTen();
                } else {
                    ToastHelper.showFailToast(activity.getApplicationContext(), "تعداد تکهای چرخشی باید 5 تا باشد");
                }
            }
            else if(activity.typeSpinner.getSelectedItem().toString().equals("\u06cc\u06a9 \u0627\u0632\u0634\u0634")) {
                // This branch alone requires exactly 6 selected cells before buildCombosSixB runs.
                if (activity.selectedCount == 6) {
                    activity.buildCombosSixB();
                } else {
                    ToastHelper.showFailToast(activity.getApplicationContext(), "تعداد تکهای چرخشی باید 6 تا باشد");
                }
            }
            else if(activity.typeSpinner.getSelectedItem().toString().equals("یک از نه")) {
                // This is the largest count tested: exactly 9 selected cells before
                // buildCombosNine runs.
                if (activity.selectedCount == 9) {
                    activity.buildCombosNine();
                } else {
                    ToastHelper.showFailToast(activity.getApplicationContext(), "تعداد تکهای چرخشی باید 9 تا باشد");
                }
            }
        }else{
            ToastHelper.showFailToast(activity.getApplicationContext(), "ابتدا یکی  از انواع رادیکالی را از بالا انتخاب کنید");
            // Sixteen rowState entries, indices 0 to 15, are reset, one more than the 15 row boxes
            // unchecked below. On this path combinations is not cleared.
            activity.rowState[0]="0"; activity.rowState[1]="0"; activity.rowState[2]="0"; activity.rowState[3]="0"; activity.rowState[4]="0"; activity.rowState[5]="0";
            activity.rowState[6]="0"; activity.rowState[7]="0"; activity.rowState[8]="0"; activity.rowState[9]="0"; activity.rowState[10]="0"; activity.rowState[11]="0";
            activity.rowState[12]="0"; activity.rowState[13]="0"; activity.rowState[14]="0"; activity.rowState[15]="0";
            // The row boxes are unchecked after rowState is zeroed, so both show no row chosen
            // when the handler returns.
            activity.rowCheck1.setChecked(false); activity.rowCheck2.setChecked(false); activity.rowCheck3.setChecked(false); activity.rowCheck4.setChecked(false);
            activity.rowCheck5.setChecked(false); activity.rowCheck6.setChecked(false); activity.rowCheck7.setChecked(false); activity.rowCheck8.setChecked(false); activity.rowCheck9.setChecked(false);
            activity.rowCheck10.setChecked(false); activity.rowCheck11.setChecked(false); activity.rowCheck12.setChecked(false);
            activity.rowCheck13.setChecked(false); activity.rowCheck14.setChecked(false); activity.rowCheck15.setChecked(false);
        }
    }
}
