/*
 * Handles the two buttons of a confirmation dialog on the r13khord form. The positive button
 * starts sending the entry list chosen by selectedRows from index 0, the negative button clears
 * the selections, and any other button does nothing.
 */
package com.games.zabin;

import android.content.DialogInterface;

class FormDialogClickListener implements DialogInterface.OnClickListener {
	final r13khord form;
	
	FormDialogClickListener(r13khord formActivity) {
		form = formActivity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
	    switch (which){
	        case DialogInterface.BUTTON_POSITIVE:
	            // selectedRows 1, 2 and 3 pick the primary, secondary and tertiary lists; any
	            // other value sends nothing.
	            if (form.selectedRows == 1)
	                form.sendNextEntry(0, form.primaryEntries, 
	                        "0");
	            else
                    if (form.selectedRows== 2)
                        form.sendNextEntry(0, form.secondaryEntries,
                                "0");
                    else
                        if (form.selectedRows == 3)
                            form.sendNextEntry(0, form.tertiaryEntries,  
                                    "0");
	            break;

	        case DialogInterface.BUTTON_NEGATIVE:
	            form.resetSelections();
	            break;
	    }
	}		
}
