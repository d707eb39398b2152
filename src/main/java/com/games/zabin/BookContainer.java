/*
 * Click listener that opens a dialog holding one text field for a favourite entry. Confirm passes
 * that field to FavoriteSaveListener and cancel goes to CancelDialogListener3, both built with
 * this container.
 */
package com.games.zabin;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

class BookContainer implements View.OnClickListener
{
	/**
	 * The activity whose context builds the dialog; the two button listeners receive this
	 * container rather than the activity.
	 */
	final  matn matn;
	
	BookContainer(matn matn)
	{
		this.matn = matn;
	}

		@Override
		public void onClick(View v) 
		{
			// inflate the favourite prompt view
			LayoutInflater li = LayoutInflater.from(matn.context);
			View promptsView = li.inflate(R.layout.promptfav, null);

			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					matn.context);

			alertDialogBuilder.setView(promptsView);

			final EditText userInput = (EditText) promptsView
					.findViewById(R.id.editTextDialogUserInput);

			// set dialog message
			alertDialogBuilder
					.setCancelable(true)
					.setPositiveButton("\u062a\u0627\u06cc\u06cc\u062f",new FavoriteSaveListener(BookContainer.this,userInput))
					.setNegativeButton("\u0644\u063a\u0648",new CancelDialogListener3(BookContainer.this));

			// create alert dialog
			AlertDialog alertDialog = alertDialogBuilder.create();

			// show it
			alertDialog.show();
		
		
		
			}
	}
