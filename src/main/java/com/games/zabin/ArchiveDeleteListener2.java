/*
 * Click handler for a row's delete icon: it casts the view's tag to Integer and shows the
 * long-press hint toast, using the adapter's activity for the application context.
 */
package com.games.zabin;

import android.view.View;

class ArchiveDeleteListener2 implements View.OnClickListener{
		 final ArchiveAdapter adapter;

		ArchiveDeleteListener2(ArchiveAdapter adapter) {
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
