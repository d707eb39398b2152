/*
 * Collects the twenty rows of three check boxes into one selection string, then checks the
 * computed amount to decide whether the form may be sent. Each row's label comes from the host's
 * comboLabel and is appended in row order to fontName. fontName is reset first so a second click
 * does not extend the previous string. The amount from calculateOdds chooses the outcome: 1037 or
 * more calls runSubmit with sessionCode and the string, zero reports empty rows, and anything else
 * reports that more choices are possible.
 */
package com.games.zabin;

import android.view.View;

class BuildResultClickListener implements View.OnClickListener {
    final r20pm host;

    BuildResultClickListener(r20pm host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // Build the selection string from each row's three check boxes.
        this.host.fontName = "";
        // Rows are appended top to bottom, boxes 1 to 3 first and 58 to 60 last, so a label's
        // position in the string identifies its row. The last argument is 0 for every row.
        this.host.fontName = new StringBuilder(String.valueOf(this.host.fontName)).append(this.host.comboLabel(this.host.checkBox1, this.host.checkBox2, this.host.checkBox3, 0)).toString();
        this.host.fontName = new StringBuilder(String.valueOf(this.host.fontName)).append(this.host.comboLabel(this.host.checkBox4, this.host.checkBox5, this.host.checkBox6, 0)).toString();
        this.host.fontName = new StringBuilder(String.valueOf(this.host.fontName)).append(this.host.comboLabel(this.host.checkBox7, this.host.checkBox8, this.host.checkBox9, 0)).toString();
        this.host.fontName = new StringBuilder(String.valueOf(this.host.fontName)).append(this.host.comboLabel(this.host.checkBox10, this.host.checkBox11, this.host.checkBox12, 0)).toString();
        this.host.fontName = new StringBuilder(String.valueOf(this.host.fontName)).append(this.host.comboLabel(this.host.checkBox13, this.host.checkBox14, this.host.checkBox15, 0)).toString();
        this.host.fontName = new StringBuilder(String.valueOf(this.host.fontName)).append(this.host.comboLabel(this.host.checkBox16, this.host.checkBox17, this.host.checkBox18, 0)).toString();
        this.host.fontName = new StringBuilder(String.valueOf(this.host.fontName)).append(this.host.comboLabel(this.host.checkBox19, this.host.checkBox20, this.host.checkBox21, 0)).toString();
        this.host.fontName = new StringBuilder(String.valueOf(this.host.fontName)).append(this.host.comboLabel(this.host.checkBox22, this.host.checkBox23, this.host.checkBox24, 0)).toString();
        this.host.fontName = new StringBuilder(String.valueOf(this.host.fontName)).append(this.host.comboLabel(this.host.checkBox25, this.host.checkBox26, this.host.checkBox27, 0)).toString();
        this.host.fontName = new StringBuilder(String.valueOf(this.host.fontName)).append(this.host.comboLabel(this.host.checkBox28, this.host.checkBox29, this.host.checkBox30, 0)).toString();
        this.host.fontName = new StringBuilder(String.valueOf(this.host.fontName)).append(this.host.comboLabel(this.host.checkBox31, this.host.checkBox32, this.host.checkBox33, 0)).toString();
        this.host.fontName = new StringBuilder(String.valueOf(this.host.fontName)).append(this.host.comboLabel(this.host.checkBox34, this.host.checkBox35, this.host.checkBox36, 0)).toString();
        this.host.fontName = new StringBuilder(String.valueOf(this.host.fontName)).append(this.host.comboLabel(this.host.checkBox37, this.host.checkBox38, this.host.checkBox39, 0)).toString();
        this.host.fontName = new StringBuilder(String.valueOf(this.host.fontName)).append(this.host.comboLabel(this.host.checkBox40, this.host.checkBox41, this.host.checkBox42, 0)).toString();
        this.host.fontName = new StringBuilder(String.valueOf(this.host.fontName)).append(this.host.comboLabel(this.host.checkBox43, this.host.checkBox44, this.host.checkBox45, 0)).toString();
        this.host.fontName = new StringBuilder(String.valueOf(this.host.fontName)).append(this.host.comboLabel(this.host.checkBox46, this.host.checkBox47, this.host.checkBox48, 0)).toString();
        this.host.fontName = new StringBuilder(String.valueOf(this.host.fontName)).append(this.host.comboLabel(this.host.checkBox49, this.host.checkBox50, this.host.checkBox51, 0)).toString();
        this.host.fontName = new StringBuilder(String.valueOf(this.host.fontName)).append(this.host.comboLabel(this.host.checkBox52, this.host.checkBox53, this.host.checkBox54, 0)).toString();
        this.host.fontName = new StringBuilder(String.valueOf(this.host.fontName)).append(this.host.comboLabel(this.host.checkBox55, this.host.checkBox56, this.host.checkBox57, 0)).toString();
        this.host.fontName = new StringBuilder(String.valueOf(this.host.fontName)).append(this.host.comboLabel(this.host.checkBox58, this.host.checkBox59, this.host.checkBox60, 0)).toString();
        // The amount is computed again at submit time, so the branch below does not depend on an
        // earlier amount click having refreshed spareCounterB.
        this.host.spareCounterB = this.host.calculateOdds();
        // Here the threshold is inclusive, so exactly 1037 submits. The selection string goes with
        // fixed third and fourth arguments "1" and "0".
        if (this.host.spareCounterB >= 1037) {
            this.host.runSubmit(this.host.sessionCode, this.host.fontName.toString(), "1", "0");
        } else if (this.host.spareCounterB == 0) {
            ToastHelper.showFailToast(this.host.getApplicationContext(), " شما یک یا چند ردیف را خالی نگه داشته اید ");
        } else {
            ToastHelper.showFailToast(this.host.getApplicationContext(), " شما یک یا چند انتخاب دیگر میتوانید داشته باشید ");
        }
    }
}
