/*
 * On click, builds the owner's serverCode from thirteen rows of three check boxes, recomputes the
 * total, and then either submits the code or shows a toast. The owner's serverCode and
 * selectedCount are the shared state this listener reads and writes.
 */
package com.games.zabin;

import android.view.View;

class BuildResultTextListener implements View.OnClickListener {
	final r13 owner;

	BuildResultTextListener(final r13 owner) {

		this.owner = owner;
	}

	@Override
	public void onClick(View view) {

		// one code part per row of three check boxes
		owner.serverCode = "";
		// serverCode is emptied just before, so repeated clicks rebuild it rather than append to
		// it; rows are joined in order, from checkBox1–3 first to checkBox37–39 last.
		owner.serverCode = owner.serverCode
				+ owner.buildPattern(owner.checkBox1, owner.checkBox2,
						owner.checkBox3, 0);
		owner.serverCode = owner.serverCode
				+ owner.buildPattern(owner.checkBox4, owner.checkBox5,
						owner.checkBox6, 0);
		owner.serverCode = owner.serverCode
				+ owner.buildPattern(owner.checkBox7, owner.checkBox8,
						owner.checkBox9, 0);
		owner.serverCode = owner.serverCode
				+ owner.buildPattern(owner.checkBox10, owner.checkBox11,
						owner.checkBox12, 0);
		owner.serverCode = owner.serverCode
				+ owner.buildPattern(owner.checkBox13, owner.checkBox14,
						owner.checkBox15, 0);
		owner.serverCode = owner.serverCode
				+ owner.buildPattern(owner.checkBox16, owner.checkBox17,
						owner.checkBox18, 0);
		owner.serverCode = owner.serverCode
				+ owner.buildPattern(owner.checkBox19, owner.checkBox20,
						owner.checkBox21, 0);
		owner.serverCode = owner.serverCode
				+ owner.buildPattern(owner.checkBox22, owner.checkBox23,
						owner.checkBox24, 0);
		owner.serverCode = owner.serverCode
				+ owner.buildPattern(owner.checkBox25, owner.checkBox26,
						owner.checkBox27, 0);
		owner.serverCode = owner.serverCode
				+ owner.buildPattern(owner.checkBox28, owner.checkBox29,
						owner.checkBox30, 0);
		owner.serverCode = owner.serverCode
				+ owner.buildPattern(owner.checkBox31, owner.checkBox32,
						owner.checkBox33, 0);
		owner.serverCode = owner.serverCode
				+ owner.buildPattern(owner.checkBox34, owner.checkBox35,
						owner.checkBox36, 0);
		owner.serverCode = owner.serverCode
				+ owner.buildPattern(owner.checkBox37, owner.checkBox38,
						owner.checkBox39, 0);

		// Uses the same total the price listeners display. Totals of 960 or more submit, so
		// exactly 960 is accepted here; zero shows the empty-row toast, and any other total shows
		// the second toast.
		owner.selectedCount = owner.computeTotal();
		if (owner.selectedCount >= 960)
			owner.submitWithProgress(owner.decodedToken,
					owner.serverCode.toString(), "1", "0");
		else if (owner.selectedCount == 0)

			ToastHelper
					.showFailToast(owner
							.getApplicationContext(),
							" شما یک یا چند ردیف را خالی نگه داشته اید ");
		else
			ToastHelper
					.showFailToast(owner
							.getApplicationContext(),
							" شما یک یا چند انتخاب دیگر میتوانید داشته باشید ");
	}
}
