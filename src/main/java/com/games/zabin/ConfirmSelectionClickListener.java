package com.games.zabin;

import android.view.View;

/**
 * Listener for confirm selection button.
 * Validates that a radical type is selected and that the number of rotating picks fits it,
 * then applies that type: one of three, one of four, one of five, two of four, two of five,
 * one of six, one of nine. Shows error toasts when the count does not match.
 * Without a selected type, all rotating picks are cleared.
 */
class ConfirmSelectionClickListener implements View.OnClickListener {
    private final r15pradikal activity;

    ConfirmSelectionClickListener(r15pradikal activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Matching is by exact label text, so any change to the spinner strings, including
        // spacing, silently skips every branch below.
        if (!activity.spinner.getSelectedItem().toString().equals("نوع رادیکالی مورد نظر")) {
            // Earlier selections are dropped before any count check, so even a rejected confirm
            // leaves the selection list empty.
            activity.combinations.clear();
            if (activity.spinner.getSelectedItem().toString().equals("یک از سه")) {
                // Each type demands an exact rotating count: for example one of three needs
                // exactly 3, and 2 or 4 only shows the failure toast.
                if (activity.selectedCount == 3) {
                    activity.confirmPlan1();
                } else {
                    ToastHelper.showFailToast(activity.getApplicationContext(), "تعداد تکهای چرخشی باید 3 تا باشد");
                }
            } else if (activity.spinner.getSelectedItem().toString().equals("یک از چهار")) {
                if (activity.selectedCount == 4) {
                    activity.confirmPlan3();
                } else {
                    ToastHelper.showFailToast(activity.getApplicationContext(), "تعداد تکهای چرخشی باید 4 تا باشد");
                }
            } else if (activity.spinner.getSelectedItem().toString().equals("یک از پنج")) {
                if (activity.selectedCount == 5) {
                    activity.confirmPlan4();
                } else {
                    ToastHelper.showFailToast(activity.getApplicationContext(), "تعداد تکهای چرخشی باید 5 تا باشد");
                }
            } else if (activity.spinner.getSelectedItem().toString().equals("دو از چهار")) {
                // Two of four shares the count of 4 with one of four; only the label decides which
                // apply method runs.
                if (activity.selectedCount == 4) {
                    activity.confirmPlan2();
                } else {
                    ToastHelper.showFailToast(activity.getApplicationContext(), "تعداد تکهای چرخشی باید 4 تا باشد");
                }
            } else if (activity.spinner.getSelectedItem().toString().equals("دو از پنج")) {
                if (activity.selectedCount == 5) {
                    activity.confirmPlan6();
                } else {
                    ToastHelper.showFailToast(activity.getApplicationContext(), "تعداد تکهای چرخشی باید 5 تا باشد");
                }
            } else if (activity.spinner.getSelectedItem().toString().equals("یک ازشش")) {
                if (activity.selectedCount == 6) {
                    activity.confirmPlan5();
                } else {
                    ToastHelper.showFailToast(activity.getApplicationContext(), "تعداد تکهای چرخشی باید 6 تا باشد");
                }
            } else if (activity.spinner.getSelectedItem().toString().equals("یک از نه")) {
                if (activity.selectedCount == 9) {
                    activity.confirmPlan7();
                } else {
                    ToastHelper.showFailToast(activity.getApplicationContext(), "تعداد تکهای چرخشی باید 9 تا باشد");
                }
            }
        } else {
            ToastHelper.showFailToast(activity.getApplicationContext(), "ابتدا یکی  از انواع رادیکالی را از بالا انتخاب کنید");
            // With no type chosen, all sixteen rotating values reset to "0" and their boxes are
            // unchecked (the 15-row form binds no 16th box), so the array needs at least 16 slots
            // and the counts stay in step with the boxes.
            activity.selectionFlags[0] = "0";
            activity.selectionFlags[1] = "0";
            activity.selectionFlags[2] = "0";
            activity.selectionFlags[3] = "0";
            activity.selectionFlags[4] = "0";
            activity.selectionFlags[5] = "0";
            activity.selectionFlags[6] = "0";
            activity.selectionFlags[7] = "0";
            activity.selectionFlags[8] = "0";
            activity.selectionFlags[9] = "0";
            activity.selectionFlags[10] = "0";
            activity.selectionFlags[11] = "0";
            activity.selectionFlags[12] = "0";
            activity.selectionFlags[13] = "0";
            activity.selectionFlags[14] = "0";
            activity.selectionFlags[15] = "0";
            activity.rowBox1.setChecked(false);
            activity.rowBox2.setChecked(false);
            activity.rowBox3.setChecked(false);
            activity.rowBox4.setChecked(false);
            activity.rowBox5.setChecked(false);
            activity.rowBox6.setChecked(false);
            activity.rowBox7.setChecked(false);
            activity.rowBox8.setChecked(false);
            activity.rowBox9.setChecked(false);
            activity.rowBox10.setChecked(false);
            activity.rowBox11.setChecked(false);
            activity.rowBox12.setChecked(false);
            activity.rowBox13.setChecked(false);
            activity.rowBox14.setChecked(false);
            activity.rowBox15.setChecked(false);
            if (activity.rowBox16 != null)
                activity.rowBox16.setChecked(false);
        }
    }
}
