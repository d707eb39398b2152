/*
 * Handles a button press on a dialog for r15pradikal. Only the positive button acts, calling
 * showForm(0) while currentIndex is still below the size of combinations; every other button does
 * nothing.
 */
package com.games.zabin;

import android.content.DialogInterface;

class FormRetryDialogListener7 implements
							  DialogInterface.OnClickListener {

	final r15pradikal form;

	FormRetryDialogListener7(r15pradikal
											  form) {
		this.form = form;
	}

	@Override
	public void onClick(
			DialogInterface dialog, int which) {

		switch (which) {

			case DialogInterface.BUTTON_POSITIVE:
				if (form.currentIndex <
						form.combinations.size())
					form.showForm(0);

				break;


		}

	}

}
