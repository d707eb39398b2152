/*
 * Submit handler for the r14p form. It rebuilds statusText from scratch by asking buildPattern for
 * one piece per row of three choice boxes, fourteen rows in order from boxes 1–3 to 40–42, then
 * recomputes counterAD with computeTotal. A total of 972 or more sends sessionKey and the
 * assembled pattern through submitAndWait. A total of zero, or any other total below 972, shows a
 * failure toast and nothing is sent.
 */
package com.games.zabin;

import android.view.View;

class SubmitButtonListener implements View.OnClickListener {
    final r14p form;

    SubmitButtonListener(r14p donationActivity) {
        this.form = donationActivity;
    }

    @Override
    public void onClick(View view) {
        // statusText is cleared first so repeated taps do not append to the previous tap's
        // pattern.
        this.form.statusText = "";
        r14p form1 = this.form;
        String text1 = form1.statusText;
        // Each row appends buildPattern's output for its three boxes, always with a last argument
        // of 0; the order of these steps fixes where each row's piece sits in the string sent, so
        // reordering them changes the submission.
        form1.statusText = new StringBuilder(String.valueOf(text1)).append(this.form.buildPattern(this.form.choiceBox1, this.form.choiceBox2, this.form.choiceBox3, 0)).toString();
        r14p form2 = this.form;
        String text2 = form2.statusText;
        form2.statusText = new StringBuilder(String.valueOf(text2)).append(this.form.buildPattern(this.form.choiceBox4, this.form.choiceBox5, this.form.choiceBox6, 0)).toString();
        r14p form3 = this.form;
        String text3 = form3.statusText;
        form3.statusText = new StringBuilder(String.valueOf(text3)).append(this.form.buildPattern(this.form.choiceBox7, this.form.choiceBox8, this.form.choiceBox9, 0)).toString();
        r14p form4 = this.form;
        String text4 = form4.statusText;
        form4.statusText = new StringBuilder(String.valueOf(text4)).append(this.form.buildPattern(this.form.choiceBox10, this.form.choiceBox11, this.form.choiceBox12, 0)).toString();
        r14p form5 = this.form;
        String text5 = form5.statusText;
        form5.statusText = new StringBuilder(String.valueOf(text5)).append(this.form.buildPattern(this.form.choiceBox13, this.form.choiceBox14, this.form.choiceBox15, 0)).toString();
        r14p form6 = this.form;
        String text6 = form6.statusText;
        form6.statusText = new StringBuilder(String.valueOf(text6)).append(this.form.buildPattern(this.form.choiceBox16, this.form.choiceBox17, this.form.choiceBox18, 0)).toString();
        r14p form7 = this.form;
        String text7 = form7.statusText;
        // Rows keep going in groups of three consecutive boxes, so row seven covers boxes 19 to
        // 21.
        form7.statusText = new StringBuilder(String.valueOf(text7)).append(this.form.buildPattern(this.form.choiceBox19, this.form.choiceBox20, this.form.choiceBox21, 0)).toString();
        r14p form8 = this.form;
        String text8 = form8.statusText;
        form8.statusText = new StringBuilder(String.valueOf(text8)).append(this.form.buildPattern(this.form.choiceBox22, this.form.choiceBox23, this.form.choiceBox24, 0)).toString();
        r14p form9 = this.form;
        String text9 = form9.statusText;
        form9.statusText = new StringBuilder(String.valueOf(text9)).append(this.form.buildPattern(this.form.choiceBox25, this.form.choiceBox26, this.form.choiceBox27, 0)).toString();
        r14p form10 = this.form;
        String text10 = form10.statusText;
        form10.statusText = new StringBuilder(String.valueOf(text10)).append(this.form.buildPattern(this.form.choiceBox28, this.form.choiceBox29, this.form.choiceBox30, 0)).toString();
        r14p form11 = this.form;
        String text11 = form11.statusText;
        form11.statusText = new StringBuilder(String.valueOf(text11)).append(this.form.buildPattern(this.form.choiceBox31, this.form.choiceBox32, this.form.choiceBox33, 0)).toString();
        r14p form12 = this.form;
        String text12 = form12.statusText;
        form12.statusText = new StringBuilder(String.valueOf(text12)).append(this.form.buildPattern(this.form.choiceBox34, this.form.choiceBox35, this.form.choiceBox36, 0)).toString();
        r14p form13 = this.form;
        String text13 = form13.statusText;
        form13.statusText = new StringBuilder(String.valueOf(text13)).append(this.form.buildPattern(this.form.choiceBox37, this.form.choiceBox38, this.form.choiceBox39, 0)).toString();
        r14p form14 = this.form;
        String text14 = form14.statusText;
        // The fourteenth and last row covers boxes 40 to 42.
        form14.statusText = new StringBuilder(String.valueOf(text14)).append(this.form.buildPattern(this.form.choiceBox40, this.form.choiceBox41, this.form.choiceBox42, 0)).toString();
        // counterAD is recomputed here so the check below uses the boxes as they stand at submit
        // time, not the value left by the last option click.
        this.form.counterAD = this.form.computeTotal();
        // This threshold sits above the 960 floor the option listeners display; a total of 965
        // shows 965 in the label but is not submitted and gets the second toast.
        if (this.form.counterAD >= 972) {
            this.form.submitAndWait(this.form.sessionKey, this.form.statusText.toString(), "1", "0");
        } else if (this.form.counterAD == 0) {
            ToastHelper.showFailToast(this.form.getApplicationContext(), " شما یک یا چند ردیف را خالی نگه داشته اید ");
        } else {
            ToastHelper.showFailToast(this.form.getApplicationContext(), " شما یک یا چند انتخاب دیگر میتوانید داشته باشید ");
        }
    }
}
