/*
 * Reacts to a tap on a book-category row's delete icon by showing a toast that asks the user to
 * hold the row for a few seconds to delete it.
 */
package com.games.zabin;

import android.view.View;

class BookCategoryDeleteListener implements View.OnClickListener {
	
	final PodcastBookCategoryAdapter adapter;
	BookCategoryDeleteListener(PodcastBookCategoryAdapter adapter) {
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
