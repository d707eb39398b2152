/*
 * Reacts to a tap on an archive row's delete icon by showing a toast that tells the user to hold
 * the row for a few seconds to delete it.
 */
package com.games.zabin;

import android.view.View;

class ArchiveDeleteListener3 implements View.OnClickListener {
	
	final PodcastArchiveAdapter adapter;
	ArchiveDeleteListener3(PodcastArchiveAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) 
	{
		
		Integer id = (Integer) v.getTag();
		      
		ToastHelper.showSuccessToast(adapter.activity.getApplicationContext(),
				" چند ثانیه روی ردیفی که میخواهید حذف شود نگه دارید");

	}

}
