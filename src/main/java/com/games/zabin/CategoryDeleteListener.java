/*
 * Click handler attached to each CategoryAdapter row's delete icon; it reads the row's Integer tag
 * and shows the long-press hint toast via the adapter's activity.
 */
package com.games.zabin;

import android.view.View;

class CategoryDeleteListener implements View.OnClickListener{
		 final CategoryAdapter adapter;

		CategoryDeleteListener(CategoryAdapter adapter) {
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
