/*
 * Handles clicks on an ArchiveRecordAdapter row's delete icon: it casts the view's tag to Integer,
 * then shows the long-press hint toast through the adapter's activity.
 */
package com.games.zabin;

import android.view.View;

class ArchiveRecordDeleteListener implements View.OnClickListener{
		 final ArchiveRecordAdapter adapter;

		ArchiveRecordDeleteListener(ArchiveRecordAdapter adapter) {
			this.adapter = adapter;
			
		}

		@Override
		public void onClick(View v) {

			Integer position = (Integer) v.getTag();
	  
	      // hint: long-press a row to delete it
	      ToastHelper.showSuccessToast(adapter.activity.getApplicationContext(),
                  " چند ثانیه روی ردیفی که میخواهید حذف شود نگه دارید");
	      
		}
	}
