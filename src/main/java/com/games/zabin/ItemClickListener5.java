package com.games.zabin;

import android.view.View;
import android.widget.AdapterView;

/**
 * Shows a toast when there is no connection and then forwards the clicked position to the activity.
 */
class ItemClickListener5 implements AdapterView.OnItemClickListener{

	ItemClickListener5(haram activity){
		owner = activity;
	}

	private final haram owner;
		
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		
		if (!owner.checkConnection()) {
			ToastHelper.showSuccessToast(owner.getApplicationContext()
	    			, " به اینترنت متصل نیستید "
	    			);
		}
		owner.onItemSelected(position);
		
	}

	
	
}
