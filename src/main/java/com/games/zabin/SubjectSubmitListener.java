/*
 * Dialog confirm handler that reads the subject spinner's current label and checks it against
 * eight fixed labels. On a match, it passes the text field's contents and that label's code string
 * to owner.sendRequest; if no label matches, nothing is sent.
 */
package com.games.zabin;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;

class SubjectSubmitListener implements DialogInterface.OnClickListener {
    final javabieserver owner;
	private final Spinner subjectSpinner;
	private final EditText inputField;

	SubjectSubmitListener(javabieserver owner, Spinner subjectSpinner, EditText inputField) {
		this.owner = owner;
		this.subjectSpinner = subjectSpinner;
		this.inputField = inputField;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		// Labels are compared by exact String equality, so any difference in digits, spacing or
		// characters falls through every branch. With no selection, getSelectedItem returns null
		// and toString throws.
		if(subjectSpinner.getSelectedItem().toString().equals("13 بازی روزانه") ){

            owner.sendRequest(inputField.getText().toString(), "9");


        }
        else if(subjectSpinner.getSelectedItem().toString().equals("15 بازی پایان هفته") ){

            owner.sendRequest(inputField.getText().toString(), "8");


        }
        else if(subjectSpinner.getSelectedItem().toString().equals("16 بازی پایان هفته") ){

            owner.sendRequest(inputField.getText().toString(), "3");


        }
        else if(subjectSpinner.getSelectedItem().toString().equals("17 بازی پایان هفته") ){

            // The code need not match the label's number: this branch sends "17", while the label
            // compared on the branch just above sends "3".
            owner.sendRequest(inputField.getText().toString(), "17");


        }
        else if(subjectSpinner.getSelectedItem().toString().equals("15 بازی میان هفته") ){

            owner.sendRequest(inputField.getText().toString(), "5");


        }
        else if(subjectSpinner.getSelectedItem().toString().equals("14 بازی میان هفته") ){

            owner.sendRequest(inputField.getText().toString(), "4");


        }
        else if(subjectSpinner.getSelectedItem().toString().equals("14 بازی پایان هفته") ){

            owner.sendRequest(inputField.getText().toString(), "1");


        }
        else if(subjectSpinner.getSelectedItem().toString().equals("بیست بازی") ){

            // This is the last branch, and it sends code "7".
            owner.sendRequest(inputField.getText().toString(), "7");


        }

	}
}
