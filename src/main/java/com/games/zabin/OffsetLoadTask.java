/*
 * Loads the harams list one page of 10 at a time; HaramScrollListener starts it after moving
 * owner.page on by 10. onPreExecute shows a dialog and a footer, and fetchPage requests that
 * offset from haramUrl and stores the rows and hasMore on the owner. showOffsetResult clears the
 * dialog and footer, then builds or extends the list or shows a toast.
 */
package com.games.zabin;

import android.os.AsyncTask;
import android.os.Looper;
import android.util.Log;

import com.downloader.HttpGetClient;

import java.util.Random;

import org.json.JSONObject;

class OffsetLoadTask extends AsyncTask {
	OffsetLoadTask(final harams owner) {
	      this.owner = owner;
	   }

	   /**
	    * Returns TRUE on success. The scroll listener passes an empty array, which is not read.
	    */
	   protected String fetchPage(String... params) {
	      if(Looper.myLooper() == null) {
	         Looper.prepare();
	      }

	      // Logs the offset and the limit, for example 20-10 for the third page.
	      Log.d("Offset,LIMIT", this.owner.page + "-" + 10);
	      String result;
	      try {
	         Random random = new Random();
	         // Ranges from 0 to 9999 and is appended as the it parameter.
	         int nonce = random.nextInt(10000);
	         System.gc();
	         HttpGetClient client = new HttpGetClient();
	         // A performGet reply other than TRUE is returned unchanged as the toast text.
	         result = client.performGet(ApiEndpoints.haramUrl + "?Offset=" + this.owner.page + "&Limit=" + 10 + "&noe=" + this.owner.category + "&code_shakhs=" + this.owner.secretKey + "&it=" + Integer.toString(nonce));
	         if(result.equals("TRUE")) {
	            String body = client.getResult();
	            JSONObject json = new JSONObject(body);
	            // A body that fails JSON parsing never reaches this status check and ends in the
	            // outer catch.
	            int status = client.getStatusCode2();
	            if(status >= 200 && status <= 299) {
	            	try {
	                  // Before the first page is shown, rows go to items; afterwards they go to
	                  // pageItems, matching how showOffsetResult branches on loaded.
	                  if(!this.owner.loaded) {
	                     this.owner.items = json.getJSONArray("data");
	                     // A non-empty link in row 0 turns paging back on; the scroll listener
	                     // turned it off before starting this task.
	                     if(!this.owner.items.getJSONObject(0).getString("link").isEmpty()) {
	                        this.owner.hasMore = true;
	                     } else {
	                        this.owner.hasMore = false;
	                     }
	                  } else {
	                     this.owner.pageItems = json.getJSONArray("data");
	                     if(!this.owner.pageItems.getJSONObject(0).getString("link").isEmpty()) {
	                        this.owner.hasMore = true;
	                     } else {
	                        this.owner.hasMore = false;
	                     }
	                  }

	                  result = "TRUE";
	               } catch (Exception parseError) {
	                  // Only a failure on page 0 closes the screen. Later pages keep hasMore
	                  // false, so scrolling stops requesting more.
	                  if(this.owner.page == 0) {
	                     Log.e("Error", parseError.toString());
	                     this.owner.finish();
	                  } else {
	                     this.owner.hasMore = false;
	                  }
	                  result = "فرمی دیگر موجود نیست";
	               }
	            } else if(status >= 400 && status <= 499) {
	               // A 4xx closes the screen; every other non-2xx code is only reported.
	               this.owner.finish();
	               result = this.owner.getStatusMessage(status) + ": " + status;
	            } else {
	               result = this.owner.getStatusMessage(status) + ": " + status;
	            }
	         }
	      } catch (Exception error) {
	         Log.e("Error", error.toString());
	         // Returns an empty string for either value of hasMore.
	         if(this.owner.hasMore) {
	            result = "";
	         } else {
	            result = "";
	         }
	      }

	      return result;
	   }

	   /**
	    * Expects helper to have been set by onPreExecute, and removes the footer under the same
	    * adapter check used when adding it.
	    */
	   protected void showOffsetResult(String result) {
	      if(this.owner.listAdapter != null) {
	         this.owner.listView.removeFooterView(this.owner.footerView);
	      }

	      this.owner.helper.cancel();

	      if(result.equals("TRUE")) {
	         if(!this.owner.loaded) {
	            this.owner.initViews();
	         } else {
	            this.owner.addItemsToAdapter();
	         }
	      } else {
	         this.owner.showToast(result);
	      }
	   }
	   
	   final harams owner;
	
	protected Object doInBackground(Object... params) {
		return this.fetchPage((String[])params);
	}

	protected void onPostExecute(Object result) {
	      this.showOffsetResult((String)result);
	}

	/**
	 * Any current footer is removed first, so only one is shown while loading.
	 */
	protected void onPreExecute() {
		super.onPreExecute();
		if(this.owner.listAdapter != null) {
			if(this.owner.listView.getFooterViewsCount() > 0) {
	            this.owner.listView.removeFooterView(this.owner.footerView);
	         }

			this.owner.listView.addFooterView(this.owner.footerView);
	    }

		this.owner.helper = new LoadingDialog(this.owner);
		this.owner.helper.setMessage("لطفا کمی صبر کنید");
		this.owner.helper.show();
	}
}
