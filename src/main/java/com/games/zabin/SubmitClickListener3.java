/*
 * Submit handler for the r14m form: builds statusMessage from fourteen rows of three check boxes,
 * recomputes the payout, and then either sends the request or shows a failure toast.
 */
package com.games.zabin;

import android.view.View;

class SubmitClickListener3 implements View.OnClickListener {
	final r14m form;

	SubmitClickListener3 (r14m form) {
		this.form=form;
}
@Override
	public void onClick(View view) {

		// The message is cleared first so that repeated taps do not append to an earlier message.
		// Each extractText call then adds the text for one row of three boxes, in row order from
		// checkBox1 to checkBox42.
		form.statusMessage = "";
		form.statusMessage += form.extractText(form.checkBox1, form.checkBox2,form.checkBox3,0);
		form.statusMessage += form.extractText(form.checkBox4, form.checkBox5,form.checkBox6,0);
		form.statusMessage += form.extractText(form.checkBox7, form.checkBox8,form.checkBox9,0);
		form.statusMessage += form.extractText(form.checkBox10, form.checkBox11,form.checkBox12,0);
		form.statusMessage += form.extractText(form.checkBox13, form.checkBox14,form.checkBox15,0);
		form.statusMessage += form.extractText(form.checkBox16, form.checkBox17,form.checkBox18,0);
		form.statusMessage += form.extractText(form.checkBox19, form.checkBox20,form.checkBox21,0);

		form.statusMessage += form.extractText(form.checkBox22, form.checkBox23,form.checkBox24,0);
		form.statusMessage += form.extractText(form.checkBox25, form.checkBox26,form.checkBox27,0);
		form.statusMessage += form.extractText(form.checkBox28, form.checkBox29,form.checkBox30,0);
		form.statusMessage += form.extractText(form.checkBox31, form.checkBox32,form.checkBox33,0);
		form.statusMessage += form.extractText(form.checkBox34, form.checkBox35,form.checkBox36,0);
		form.statusMessage += form.extractText(form.checkBox37, form.checkBox38,form.checkBox39,0);
		form.statusMessage += form.extractText(form.checkBox40, form.checkBox41,form.checkBox42,0);

		form.resultCount = form.computePayout();
		// Submission needs a payout of at least 972. A payout of 0 gives the empty-row toast, and
		// any value from 1 to 971 gives the more-choices toast.
		if (form.resultCount >= 972) {
			// Sends decodedCode and the built message, followed by the fixed strings "1" and "0".
			form.submitRequest(form.decodedCode, form.statusMessage
					.toString(), "1", "0");
		} else {
			if (form.resultCount == 0)
				ToastHelper
						.showFailToast(form.getApplicationContext(),
								" شما یک یا چند ردیف را خالی نگه داشته اید ");
			else
				ToastHelper
						.showFailToast(form.getApplicationContext(),
								" شما یک یا چند انتخاب دیگر میتوانید داشته باشید ");
		}

	}
}
