/*
 * Loads one page of ten books for AppListPodcasts on a background thread and writes the result
 * straight into the activity's fields. onPreExecute shows a LoadingDialog and, once an adapter
 * exists, a list footer. doInBackground builds the request from the activity's offset, categoryId
 * and categoryName, then stores the parsed array and hasMore. onPostExecute removes the footer,
 * closes the dialog, and calls initList or addItems depending on loadingNext. The returned string
 * is "TRUE" on success; any other value is shown as a toast.
 */
package com.games.zabin;

import android.os.AsyncTask;
import android.os.Looper;
import android.util.Log;

import java.util.Random;

import org.json.JSONObject;

import com.downloader.HttpGetClient;

/**
 * Loads one page of 10 books. If loadingNext is false it replaces podcasts, otherwise it fills
 * podcastsJson.
 */
class BookPageTask extends AsyncTask<String, Void, String> {
	final AppListPodcasts activity;

	BookPageTask(AppListPodcasts a) {
		this.activity = a;
	}

	protected String doInBackground(String[] params) {
		String result = "";
		if (Looper.myLooper() == null) {
			Looper.prepare();
		}
		Log.d("Offset,LIMIT", new StringBuilder(
				String.valueOf(this.activity.offset)).append("-").append(10)
				.toString());
		try {

			// The random it parameter makes two requests for the same page use different URLs, for
			// example ...&it=4821 and ...&it=917.
			int it = new Random().nextInt(10000);

			System.gc();
			HttpGetClient httpClient = new HttpGetClient();

			String url = new StringBuilder(String.valueOf(ApiEndpoints.bookListUrl))
					.append("?codecategory=").append(this.activity.categoryId)
					.append("&Offset=").append(this.activity.offset)
					.append("&Limit=").append(10).append("&noe=9")
					.append("&code_shakhs=").append(this.activity.categoryName)
					.append("&it=").append(Integer.toString(it)).toString();

			result = httpClient.performGet(url);
			// Parsing happens only when performGet returns "TRUE". Any other value is returned as
			// is, and onPostExecute shows it as a toast.
			if (result.equals("TRUE")) {
				String res = httpClient.getResult();
				JSONObject j = new JSONObject(res);
				int status = httpClient.getStatusCode2();

				// A 2xx status parses the data. A 4xx status finishes the activity and returns the
				// status message with its code. Any other status only returns that message.
				if ((status >= 200) && (status <= 299)) {
					try {
						if (!this.activity.loadingNext) {

							this.activity.podcasts = j.getJSONArray("data");

							// On an empty data array, getJSONObject(0) throws and control goes to
							// the catch below. A first item whose IdBook is empty sets hasMore to
							// false.
							if (!this.activity.podcasts.getJSONObject(0)
									.getString("IdBook").isEmpty())
								this.activity.hasMore = true;
							else
								this.activity.hasMore = false;
						} else {

							this.activity.podcastsJson = j.getJSONArray("data");
							if (!this.activity.podcastsJson.getJSONObject(0)
									.getString("IdBook").isEmpty())
								this.activity.hasMore = true;
							else {
								this.activity.hasMore = false;
							}
						}
						result = "TRUE";
					} catch (Exception e) {

						// A parse failure on the first page (offset 0) closes the activity. On a
						// later page it only stops further paging.
						if (this.activity.offset == 0) {
							Log.e("خطا", e.toString());

							this.activity.finish();
						} else {
							this.activity.hasMore = false;
						}
						result = "کتاب دیگری موجود نیست";
					}

				} else if ((status >= 400) && (status <= 499)) {
					this.activity.finish();
					result = new StringBuilder(String.valueOf(this.activity
							.getStatusMessage(status))).append(": ")
							.append(status).toString();
				} else {
					result = new StringBuilder(String.valueOf(this.activity
							.getStatusMessage(status))).append(": ")
							.append(status).toString();
				}
			}

		} catch (Exception e) {

			Log.e("خطا", e.toString());
			if (this.activity.hasMore)
				result = "";
			else
				result = "";
		}
		return result;
	}

	protected void onPostExecute(String result) {
		// The footer is removed only when an adapter exists, because onPreExecute adds it only in
		// that case.
		if (this.activity.podcastAdapter != null) {
			this.activity.listView.removeFooterView(this.activity.footerView);
		}

		this.activity.loadingDialog.cancel();
		if (!result.equals("TRUE"))
			this.activity.showToast(result);
		else if (!this.activity.loadingNext)
			this.activity.initList();
		else {
			this.activity.addItems();
		}
	}

	protected void onPreExecute() {
		super.onPreExecute();
		if (this.activity.podcastAdapter != null) {

			// Removing footerView before adding it again means repeated loads leave at most one
			// copy of the footer.
			if (this.activity.listView.getFooterViewsCount() > 0) {

				this.activity.listView.removeFooterView(this.activity.footerView);
			}
			this.activity.listView.addFooterView(this.activity.footerView);
		}

		// A new dialog is made for each run, and onPostExecute cancels it.
		this.activity.loadingDialog = new LoadingDialog(this.activity);
		this.activity.loadingDialog.setMessage("لطفا کمی صبر کنید");
		this.activity.loadingDialog.show();
	}
}
