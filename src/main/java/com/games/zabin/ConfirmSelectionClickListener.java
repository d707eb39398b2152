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
        if (!activity.typeSpinner.getSelectedItem().toString().equals("نوع رادیکالی مورد نظر")) {
            // Earlier selections are dropped before any count check, so even a rejected confirm
            // leaves the selection list empty.
            activity.selections.clear();
            if (activity.typeSpinner.getSelectedItem().toString().equals("یک از سه")) {
                // Each type demands an exact rotating count: for example one of three needs
                // exactly 3, and 2 or 4 only shows the failure toast.
                if (activity.rotationCount == 3) {
                    activity.applyOneOfThree();
                } else {
                    ToastHelper.showFailToast(activity.getApplicationContext(), "تعداد تکهای چرخشی باید 3 تا باشد");
                }
            } else if (activity.typeSpinner.getSelectedItem().toString().equals("یک از چهار")) {
                if (activity.rotationCount == 4) {
                    activity.applyOneOfFour();
                } else {
                    ToastHelper.showFailToast(activity.getApplicationContext(), "تعداد تکهای چرخشی باید 4 تا باشد");
                }
            } else if (activity.typeSpinner.getSelectedItem().toString().equals("یک از پنج")) {
                if (activity.rotationCount == 5) {
                    activity.applyOneOfFive();
                } else {
                    ToastHelper.showFailToast(activity.getApplicationContext(), "تعداد تکهای چرخشی باید 5 تا باشد");
                }
            } else if (activity.typeSpinner.getSelectedItem().toString().equals("دو از چهار")) {
                // Two of four shares the count of 4 with one of four; only the label decides which
                // apply method runs.
                if (activity.rotationCount == 4) {
                    activity.applyTwoOfFour();
                } else {
                    ToastHelper.showFailToast(activity.getApplicationContext(), "تعداد تکهای چرخشی باید 4 تا باشد");
                }
            } else if (activity.typeSpinner.getSelectedItem().toString().equals("دو از پنج")) {
                if (activity.rotationCount == 5) {
                    activity.applyTwoOfFive();
                } else {
                    ToastHelper.showFailToast(activity.getApplicationContext(), "تعداد تکهای چرخشی باید 5 تا باشد");
                }
            } else if (activity.typeSpinner.getSelectedItem().toString().equals("یک ازشش")) {
                if (activity.rotationCount == 6) {
                    activity.applyOneOfSix();
                } else {
                    ToastHelper.showFailToast(activity.getApplicationContext(), "تعداد تکهای چرخشی باید 6 تا باشد");
                }
            } else if (activity.typeSpinner.getSelectedItem().toString().equals("یک از نه")) {
                if (activity.rotationCount == 9) {
                    activity.applyOneOfNine();
                } else {
                    ToastHelper.showFailToast(activity.getApplicationContext(), "تعداد تکهای چرخشی باید 9 تا باشد");
                }
            }
        } else {
            ToastHelper.showFailToast(activity.getApplicationContext(), "ابتدا یکی  از انواع رادیکالی را از بالا انتخاب کنید");
            // With no type chosen, all sixteen rotating values reset to "0" and their boxes are
            // unchecked, so the array needs at least 16 slots and the counts stay in step with the
            // boxes.
            activity.rotationValues[0] = "0";
            activity.rotationValues[1] = "0";
            activity.rotationValues[2] = "0";
            activity.rotationValues[3] = "0";
            activity.rotationValues[4] = "0";
            activity.rotationValues[5] = "0";
            activity.rotationValues[6] = "0";
            activity.rotationValues[7] = "0";
            activity.rotationValues[8] = "0";
            activity.rotationValues[9] = "0";
            activity.rotationValues[10] = "0";
            activity.rotationValues[11] = "0";
            activity.rotationValues[12] = "0";
            activity.rotationValues[13] = "0";
            activity.rotationValues[14] = "0";
            activity.rotationValues[15] = "0";
            activity.rotationCheckBox1.setChecked(false);
            activity.rotationCheckBox2.setChecked(false);
            activity.rotationCheckBox3.setChecked(false);
            activity.rotationCheckBox4.setChecked(false);
            activity.rotationCheckBox5.setChecked(false);
            activity.rotationCheckBox6.setChecked(false);
            activity.rotationCheckBox7.setChecked(false);
            activity.rotationCheckBox8.setChecked(false);
            activity.rotationCheckBox9.setChecked(false);
            activity.rotationCheckBox10.setChecked(false);
            activity.rotationCheckBox11.setChecked(false);
            activity.rotationCheckBox12.setChecked(false);
            activity.rotationCheckBox13.setChecked(false);
            activity.rotationCheckBox14.setChecked(false);
            activity.rotationCheckBox15.setChecked(false);
            activity.rotationCheckBox16.setChecked(false);
        }
    }
}
