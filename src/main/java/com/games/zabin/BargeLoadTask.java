/*
 * Loads one page of up to 10 hesabdari records off the UI thread. onPreExecute shows a
 * LoadingDialog and, once an adapter exists, a list footer. fetchBarge builds the request from
 * owner fields and writes the rows and hasMore back into the owner. showBargeResult then hides
 * both and builds or extends the list, or toasts any result other than TRUE.
 */
package com.games.zabin;

import android.os.AsyncTask;
import android.os.Looper;
import android.util.Log;

import com.downloader.HttpGetClient;

import java.util.Random;

import org.json.JSONObject;

class BargeLoadTask extends AsyncTask {
	BargeLoadTask(final hesabdari owner) {
	      this.owner = owner;
	   }

	   /**
	    * Its arguments are never read; it returns TRUE once a page is stored, or otherwise a
	    * message for the toast.
	    */
	   protected String fetchBarge(String... params) {
	      if(Looper.myLooper() == null) {
	         Looper.prepare();
	      }

	      String result;
	      try {
	         Random random = new Random();
	         // Ranges from 0 to 9999, so repeated requests for the same page usually get different
	         // URLs.
	         int nonce = random.nextInt(10000);
	         System.gc();
	         HttpGetClient client = new HttpGetClient();
	         // For example, page 20 sends Offset=20&Limit=10. Any performGet reply other than TRUE
	         // is returned without parsing.
	         result = client.performGet(ApiEndpoints.accountingUrl + "?Offset=" + this.owner.page + "&Limit=" + 10 + "&noe=" + this.owner.category + "&code_shakhs=" + this.owner.secretKey + "&it=" + Integer.toString(nonce));
	         if(result.equals("TRUE")) {
	            String body = client.getResult();
	            JSONObject json = new JSONObject(body);
	            // The body is parsed before the status is checked, so a non-JSON error body goes
	            // to the outer catch instead of the status branches.
	            int status = client.getStatusCode2();
	            if(status >= 200 && status <= 299) {
	            	try {
	                  // This is the same loaded test that showBargeResult makes, so the first page
	                  // goes to items and each later page to pageItems.
	                  if(!this.owner.loaded) {
	                     this.owner.items = null;
	                     this.owner.items = json.getJSONArray("data");
	                     // An empty data array throws here and reaches the catch below.
	                     if(!this.owner.items.getJSONObject(0).getString("sh_barge").isEmpty()) {
	                        this.owner.hasMore = true;
	                     } else {
	                        this.owner.hasMore = false;
	                     }
	                  } else {
	                     this.owner.pageItems = null;
	                     this.owner.pageItems = json.getJSONArray("data");
	                     if(!this.owner.pageItems.getJSONObject(0).getString("sh_barge").isEmpty()) {
	                        this.owner.hasMore = true;
	                     } else {
	                        this.owner.hasMore = false;
	                     }
	                  }

	                  result = "TRUE";
	               } catch (Exception parseError) {
	                  // A failure on the first page closes the screen; on a later page it only
	                  // stops paging.
	                  if(this.owner.page == 0) {
	                     Log.e("Error", parseError.toString());
	                     this.owner.finish();
	                  } else {
	                     this.owner.hasMore = false;
	                  }
	                  result = "تراکنشی موجود نیست";
	               }
	            } else if(status >= 400 && status <= 499) {
	               // For example, a 404 finishes the screen and returns its status text followed
	               // by ": 404".
	               this.owner.finish();
	               result = this.owner.getStatusMessage(status) + ": " + status;
	            } else {
	               result = this.owner.getStatusMessage(status) + ": " + status;
	            }
	         }
	      } catch (Exception error) {
	         Log.e("Error", error.toString());
	         // HesabdariScrollListener clears hasMore before it starts a load, so failures of
	         // those loads return an empty string.
	         if(this.owner.hasMore) {
	            result = " خطایی پش آمده دوباره امتحان کنید ";
	         } else {
	            result = "";
	         }
	      }

	      return result;
	   }

	   /**
	    * Runs on the UI thread and assumes onPreExecute already set helper. The footer is removed
	    * under the same adapter test that was used when it was added.
	    */
	   protected void showBargeResult(String result) {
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

	   final hesabdari owner;
	   
	   
	@Override
	protected Object doInBackground(Object... params) {
		return this.fetchBarge((String[])params);
	}

	protected void onPostExecute(Object result) {
	      this.showBargeResult((String)result);
	}
	
	/**
	 * Removing the footer first means repeated loads never stack it, and each run replaces
	 * owner.helper with a new dialog.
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
