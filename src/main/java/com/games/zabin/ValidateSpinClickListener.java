/*
 * Checks the form's type spinner and selectedRowCount before calling the matching builder or
 * dialog method on the r13radikal form. If the spinner still shows its placeholder entry, it shows
 * a failure toast, sets rowSelection indices 0 to 12 to "0" and unchecks rowCheck1 through
 * rowCheck13. Otherwise it clears historyList and compares the selected label with a fixed series
 * of labels, each paired with the row count it needs. A match with the right count calls one form
 * method, and a wrong count shows a toast naming the count required.
 */
package com.games.zabin;

import android.view.View;

class ValidateSpinClickListener implements View.OnClickListener {
    final r13radikal form;

    ValidateSpinClickListener(r13radikal form) {
        this.form = form;
    }

    @Override
    public void onClick(View view) {
        if (this.form.typeSpinner.getSelectedItem().toString().equals("نوع رادیکالی مورد نظر")) {
            ToastHelper.showFailToast(this.form.getApplicationContext(), "ابتدا یکی  از انواع رادیکالی را از بالا انتخاب کنید");
            // Resetting the stored selections along with the checkboxes below keeps rowSelection
            // and the on-screen checks in agreement, so no row stays selected while no type is
            // chosen.
            this.form.rowSelection[0] = "0";
            this.form.rowSelection[1] = "0";
            this.form.rowSelection[2] = "0";
            this.form.rowSelection[3] = "0";
            this.form.rowSelection[4] = "0";
            this.form.rowSelection[5] = "0";
            this.form.rowSelection[6] = "0";
            this.form.rowSelection[7] = "0";
            this.form.rowSelection[8] = "0";
            this.form.rowSelection[9] = "0";
            this.form.rowSelection[10] = "0";
            this.form.rowSelection[11] = "0";
            this.form.rowSelection[12] = "0";
            this.form.rowCheck1.setChecked(false);
            this.form.rowCheck2.setChecked(false);
            this.form.rowCheck3.setChecked(false);
            this.form.rowCheck4.setChecked(false);
            this.form.rowCheck5.setChecked(false);
            this.form.rowCheck6.setChecked(false);
            this.form.rowCheck7.setChecked(false);
            this.form.rowCheck8.setChecked(false);
            this.form.rowCheck9.setChecked(false);
            this.form.rowCheck10.setChecked(false);
            this.form.rowCheck11.setChecked(false);
            this.form.rowCheck12.setChecked(false);
            this.form.rowCheck13.setChecked(false);
        } else {
            // historyList is emptied before the label and count checks, so it is cleared even when
            // a wrong count only produces a toast.
            this.form.historyList.clear();
            // Labels are matched by exact text with equals and tried top to bottom; a label
            // matching none of them leaves the cleared historyList as the only effect.
            if (this.form.typeSpinner.getSelectedItem().toString().equals("یک از سه")) {
                // Under this label selectedRowCount must be exactly 3; for example, 4 selected
                // rows shows the toast and opens no dialog.
                if (this.form.selectedRowCount == 3) {
                    this.form.showThreeRowDialog();
                } else {
                    ToastHelper.showFailToast(this.form.getApplicationContext(), "تعداد تکهای چرخشی باید 3 تا باشد");
                }
            } else if (this.form.typeSpinner.getSelectedItem().toString().equals("یک از چهار")) {
                if (this.form.selectedRowCount == 4) {
                    this.form.showFourRowDialog();
                } else {
                    ToastHelper.showFailToast(this.form.getApplicationContext(), "تعداد تکهای چرخشی باید 4 تا باشد");
                }
            } else if (this.form.typeSpinner.getSelectedItem().toString().equals("یک از پنج")) {
                if (this.form.selectedRowCount == 5) {
                    this.form.showFiveRowDialog();
                } else {
                    ToastHelper.showFailToast(this.form.getApplicationContext(), "تعداد تکهای چرخشی باید 5 تا باشد");
                }
            } else if (this.form.typeSpinner.getSelectedItem().toString().equals("دو از چهار")) {
                // Needs the same count of 4 as the earlier four-row label, but this label goes to
                // buildOptionsFour instead of showFourRowDialog.
                if (this.form.selectedRowCount == 4) {
                    this.form.buildOptionsFour();
                } else {
                    ToastHelper.showFailToast(this.form.getApplicationContext(), "تعداد تکهای چرخشی باید 4 تا باشد");
                }
            } else if (this.form.typeSpinner.getSelectedItem().toString().equals("دو از پنج")) {
                // Five rows again, sent to buildOptionsFive rather than showFiveRowDialog.
                if (this.form.selectedRowCount == 5) {
                    this.form.buildOptionsFive();
                } else {
                    ToastHelper.showFailToast(this.form.getApplicationContext(), "تعداد تکهای چرخشی باید 5 تا باشد");
                }
            } else if (this.form.typeSpinner.getSelectedItem().toString().equals("یک ازشش")) {
                if (this.form.selectedRowCount == 6) {
                    this.form.showSixRowDialog();
                } else {
                    ToastHelper.showFailToast(this.form.getApplicationContext(), "تعداد تکهای چرخشی باید 6 تا باشد");
                }
            } else if (this.form.typeSpinner.getSelectedItem().toString().equals("یک از نه")) {
                // Nine is the largest count any label here requires, and a match calls
                // buildFixedCombos.
                if (this.form.selectedRowCount == 9) {
                    this.form.buildFixedCombos();
                } else {
                    ToastHelper.showFailToast(this.form.getApplicationContext(), "تعداد تکهای چرخشی باید 9 تا باشد");
                }
            } else if (this.form.typeSpinner.getSelectedItem().toString().equals("دو از شش")) {
                // Six rows under this label go to buildOptionsSix, while the other six-row label
                // above opens showSixRowDialog.
                if (this.form.selectedRowCount == 6) {
                    this.form.buildOptionsSix();
                } else {
                    ToastHelper.showFailToast(this.form.getApplicationContext(), "تعداد تکهای چرخشی باید 6 تا باشد");
                }
            } else if (this.form.typeSpinner.getSelectedItem().toString().equals("سه از شش")) {
                if (this.form.selectedRowCount == 6) {
                    ToastHelper.showFailToast(this.form.getApplicationContext(), "در نسخه بعدی");
                }
            } else if (this.form.typeSpinner.getSelectedItem().toString().equals("سه از هفت")) {
                if (this.form.selectedRowCount == 7) {
                    ToastHelper.showFailToast(this.form.getApplicationContext(), "در نسخه بعدی");
                }
            } else if (this.form.typeSpinner.getSelectedItem().toString().equals("چهار از هفت") && this.form.selectedRowCount == 7) {
                ToastHelper.showFailToast(this.form.getApplicationContext(), "در نسخه بعدی");
            }

        }
    }
}
