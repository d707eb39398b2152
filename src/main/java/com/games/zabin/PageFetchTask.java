/*
 * Loads one page of up to 10 entries for listphotokol in the background. onPreExecute shows a
 * footer and a loading dialog. fetchPage stores the reply's "data" array in owner.items on a first
 * load, or in owner.moreItems when owner.loading is set. onPageFetched removes the footer and
 * dialog, then builds or extends the list only for the result "TRUE"; any other result is shown as
 * a toast.
 */
package com.games.zabin;

import android.os.AsyncTask;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.util.Random;

import org.json.JSONObject;

import com.downloader.HttpGetClient;

class PageFetchTask extends AsyncTask {

	final listphotokol owner;

	PageFetchTask(listphotokol owner) {
		this.owner = owner;
	}

	protected String fetchPage(String... args) {
		// Prepares a Looper when the thread has none, so the Toast below can be created on this
		// worker thread.
		if(Looper.myLooper() == null) {
			Looper.prepare();
		}
		String errorMessage;
		try {
			Random randomGenerator = new Random();
			// With pageIndex 20 the query asks for Offset=20&Limit=10; the random it value, below
			// 100000, makes repeated requests for the same page differ in URL.
			int tt = randomGenerator.nextInt(100000);
			System.gc();
			HttpGetClient httpClient = new HttpGetClient();
			String response = null;
			String urlToParse =	ApiEndpoints.photoListUrl + 
			        "?Offset=" + Integer.toString(owner.pageIndex) + 
					"&Limit=" + 10 + "&" + "noe=" +  owner.category + 
					"&code_shakhs=" +  owner.currentName + "&it=" + Integer.toString(tt);
			response = httpClient.performGet(urlToParse);
			errorMessage = response;
			Toast.makeText(owner.getApplicationContext(), response, Toast.LENGTH_LONG).show();
			// Any reply from performGet other than "TRUE" is returned unchanged and becomes the
			// toast text.
			if (response.equals("TRUE")) {
				response = httpClient.getResult();
				JSONObject jsonObject = new JSONObject(response);
				int statusCode = httpClient.getStatusCode2();
				if(statusCode >= 200 && statusCode <= 299){
					try {
						if (!owner.loading) {
							owner.items = jsonObject.getJSONArray("data");
							// hasMore follows whether the first entry's doresite field is
							// non-empty; an empty data array throws here and lands in the catch
							// below.
							if (!owner.items.getJSONObject(0).getString("doresite").isEmpty()) {
								owner.hasMore = true;
							}
							else {
								owner.hasMore = false;
							}
						}
						else {
							owner.moreItems = jsonObject.getJSONArray("data");
							if (!owner.moreItems.getJSONObject(0).getString("doresite").isEmpty()) {
								owner.hasMore = true;
							}
							else {
								owner.hasMore = false;
							}
						}
						errorMessage = "TRUE";
					} catch (Exception e) {
						// A failed parse of the first page finishes owner; on later pages it only
						// stops further loading.
						if (owner.pageIndex == 0)
						{Log.e("Error", e.toString());
						owner.finish();}
						else {
							owner.hasMore = false;
						}
						errorMessage = "\u0641\u062a\u0648\u06a9\u0644\u06cc \u0645\u0648\u062c\u0648\u062f \u0646\u06cc\u0633\u062a";
					}
				}
				else if(statusCode >= 400 && statusCode <= 499){
					owner.finish();
					errorMessage = owner.getStatusMessage(statusCode) + ": " + statusCode;
				}
				else {
					errorMessage = owner.getStatusMessage(statusCode) + ": " + statusCode;
				}
			}
		} catch (Exception ex) {
			Log.e("Error", ex.toString());
			// The retry message is returned only if more pages were expected; otherwise the empty
			// string is passed on to showToast.
			if (owner.hasMore) {
				errorMessage = " \u062e\u0637\u0627\u06cc\u06cc \u067e\u0634 \u0622\u0645\u062f\u0647 \u062f\u0648\u0628\u0627\u0631\u0647 \u0627\u0645\u062a\u062d\u0627\u0646 \u06a9\u0646\u06cc\u062f ";
			} else {
				errorMessage = "";
			}
		}
		return errorMessage;
	}

	protected void onPageFetched(String result) {
		if (owner.adapter != null) {
			owner.listView.removeFooterView(owner.footerView);
		}
		owner.loader.cancel();
		if (!result.equals("TRUE")) {
			owner.showToast(result);
		} else {
			if (!owner.loading) {
				owner.initList();
			} else {
				owner.appendMoreItems();
			}
		}
	}

	@Override
	protected Object doInBackground(Object... args) {
		return fetchPage((String[]) args);
	}

	@Override
	protected void onPostExecute(Object result) {
		onPageFetched((String) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Removes the footer before adding it again, so footerView is never in the list twice.
		if (owner.adapter != null) {
			if (owner.listView.getFooterViewsCount() > 0) {
				owner.listView.removeFooterView(owner.footerView);
			}
			owner.listView.addFooterView(owner.footerView);
		}
		owner.loader = new LoadingDialog(owner);
		owner.loader.setMessage("\u0644\u0637\u0641\u0627 \u06a9\u0645\u06cc \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f");
		owner.loader.show();
	}
}
