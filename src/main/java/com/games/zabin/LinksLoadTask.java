/*
 * Fetches one page of up to 10 rows from haramUrl for a haram screen in three steps. onPreExecute
 * shows a LoadingDialog, plus a footer once an adapter exists. fetchLinks sends page, category and
 * secretKey and stores the rows and hasMore on the owner. showLinksResult removes both and then
 * builds or extends the list, or toasts any other result.
 */
package com.games.zabin;

import android.os.AsyncTask;
import android.os.Looper;
import android.util.Log;

import com.downloader.HttpGetClient;

import java.util.Random;

import org.json.JSONObject;

class LinksLoadTask extends AsyncTask {
	LinksLoadTask(final haram owner) {
	      this.owner = owner;
	}

	   /**
	    * Returns TRUE when rows were stored; the strings passed in are never read.
	    */
	   protected String fetchLinks(String... params) {
	      if(Looper.myLooper() == null) {
	         Looper.prepare();
	      }

	      String result;
	      try {
	         Random random = new Random();
	         // Ranges from 0 to 99999 here and is sent as it= alongside Offset and Limit.
	         int nonce = random.nextInt(100000);
	         System.gc();
	         HttpGetClient client = new HttpGetClient();
	         // For example, page 10 gives Offset=10&Limit=10. A reply other than TRUE is returned
	         // unchanged.
	         result = client.performGet(ApiEndpoints.haramUrl + "?Offset=" + this.owner.page + "&Limit=" + 10 + "&" + "noe=" + this.owner.category + "&code_shakhs=" + this.owner.secretKey + "&it=" + Integer.toString(nonce));
	         if(result.equals("TRUE")) {
	            String body = client.getResult();
	            JSONObject json = new JSONObject(body);
	            // The status is read only after the body parses as a JSON object, so a parse
	            // failure skips every status branch.
	            int status = client.getStatusCode2();
	            if(status >= 200 && status <= 299) {
	            	try {
	                  // loaded picks the target array, and showLinksResult tests the same flag to
	                  // choose between initViews and addItemsToAdapter.
	                  if(!this.owner.loaded) {
	                     this.owner.items = json.getJSONArray("data");
	                     // hasMore depends only on whether the first row's link is non-empty. A
	                     // reply with no rows throws into the catch below.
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
	                  // A failure on page 0 closes the screen; on a later page it only turns off
	                  // further loading.
	                  if(this.owner.page == 0) {
	                     Log.e("Error", parseError.toString());
	                     this.owner.finish();
	                  } else {
	                     this.owner.hasMore = false;
	                  }
	                  result = "چیزی موجود نیست";
	               }
	            } else if(status >= 400 && status <= 499) {
	               // Client errors also finish the screen; other codes only report the
	               // getStatusMessage text and the number.
	               this.owner.finish();
	               result = this.owner.getStatusMessage(status) + ": " + status;
	            } else {
	               result = this.owner.getStatusMessage(status) + ": " + status;
	            }
	         }
	      } catch (Exception error) {
	         Log.e("Error", error.toString());
	         // Network failures and JSON failures both return an empty string, whatever hasMore
	         // holds.
	         if(this.owner.hasMore) {
	            result = "";
	         } else {
	            result = "";
	         }
	      }

	      return result;
	   }

	   /**
	    * Runs on the UI thread: it cancels the helper dialog created in onPreExecute and removes
	    * the footer when an adapter exists.
	    */
	   protected void showLinksResult(String result) {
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
	   

	   final haram owner;

	
	protected Object doInBackground(Object... params) {
		return this.fetchLinks((String[])params);
	}

	protected void onPostExecute(Object result) {
	      this.showLinksResult((String)result);
	}

	/**
	 * Removes the footer before adding it again, and creates a new dialog in owner.helper each
	 * time.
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
