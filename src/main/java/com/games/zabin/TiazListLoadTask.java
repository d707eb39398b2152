/*
 * Fetches one page of up to 10 score entries for the activity's offset, category and person code.
 * It stores the first page in items, or the next page in moreItems when isAppendMode is set. It
 * sets hasMore from the first entry's code_shakhs field. The footer and loading dialog shown in
 * onPreExecute are removed in onPostExecute, which then fills or extends the list on success
 * ("TRUE"). Any other result string is passed to showToast.
 */
package com.games.zabin;

import android.os.AsyncTask;
import android.os.Looper;
import android.util.Log;

import java.util.Random;

import org.json.JSONObject;

import com.downloader.HttpGetClient;

class TiazListLoadTask extends AsyncTask<String, Void, String> {

	final farhangilistemtiaz activity;

	TiazListLoadTask(farhangilistemtiaz activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(String... params) {
		// Pooled AsyncTask threads are reused and Looper.prepare throws on a thread that already
		// has one, hence the null check.
		if (Looper.myLooper() == null) {
			Looper.prepare();
		}
		String result;
		try {

			Random r = new Random();
			// The random it value in 0–99999 varies the URL between otherwise identical page
			// requests.
			int randomIndex = r.nextInt(100000);
			System.gc();
			// For offset 10 this produces
			// ?Offset=10&Limit=10&noe=<category>&code_shakhs=<code>&it=<random>.
			String url = ApiEndpoints.culturalQuestionScoreUrl + "?Offset="
					+ activity.offset + "&Limit=10&" + "noe=" + activity.category
					+ "&code_shakhs=" + activity.codeShakhs + "&it="
					+ Integer.toString(randomIndex);
			HttpGetClient httpClient = new HttpGetClient();
			result = httpClient.performGet(url);

			// A performGet reply other than "TRUE" skips parsing and becomes the result, which is
			// then shown as a toast.
			if (result.equals("TRUE")) {
				String jsonResult = httpClient.getResult();
				JSONObject json = new JSONObject(jsonResult);
				int statusCode = httpClient.getStatusCode2();
				if (statusCode >= 200 && statusCode <= 299) {
					try {
						if (!activity.isAppendMode) {
							activity.items = json.getJSONArray("data");
							// A non-empty code_shakhs on the first entry means more pages may
							// follow. An empty data array makes getJSONObject(0) throw into the
							// catch below.
							if (!activity.items.getJSONObject(0)
									.getString("code_shakhs").isEmpty()) {
								activity.hasMore = true;
							} else {
								activity.hasMore = false;
							}
						} else {
							activity.moreItems = json.getJSONArray("data");
							if (!activity.moreItems.getJSONObject(0)
									.getString("code_shakhs").isEmpty()) {
								activity.hasMore = true;
							} else {
								activity.hasMore = false;
							}
						}
						result = "TRUE";
					} catch (Exception e) {
						// At offset 0 a parse failure closes the screen; on later pages it just
						// ends paging by clearing hasMore.
						if (activity.offset == 0) {
							Log.e("Error", e.toString());
							activity.finish();
						} else {
							activity.hasMore = false;
						}
						result = "جیزی موجود نیست";
					}
				} else if (statusCode >= 400 && statusCode <= 499) {
					// A 4xx status closes the screen yet still returns "message: code" for the
					// toast.
					activity.finish();
					result = activity.getStatusMessage(statusCode) + ": "
							+ statusCode;
				} else {
					result = activity.getStatusMessage(statusCode) + ": "
							+ statusCode;
				}
			}
		} catch (Exception e) {
			Log.e("Error", e.toString());
			if (!activity.hasMore) {

			} else {

			}
			// The empty string fails the "TRUE" test in onPostExecute and is passed to showToast.
			result = "";
		}
		return result;
	}

	@Override
	protected void onPostExecute(String result) {
		// Uses the same footerMarker condition under which onPreExecute added the footer.
		if (activity.footerMarker != null) {
			activity.listView.removeFooterView(activity.footerView);
		}
		// The dialog is always created in onPreExecute, which runs before this method.
		activity.loadingDialog.cancel();
		if (!result.equals("TRUE")) {
			activity.showToast(result);
		} else if (!activity.isAppendMode) {
			activity.populateItems();

		} else {
			activity.appendItems();
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (activity.footerMarker != null) {
			// Any existing footer is removed first so repeated loads leave only one footer.
			if (activity.listView.getFooterViewsCount() > 0) {
				activity.listView.removeFooterView(activity.footerView);
			}
			activity.listView.addFooterView(activity.footerView);
		}
		activity.loadingDialog = new LoadingDialog(activity);
		activity.loadingDialog.setMessage("لطفا کمی صبر کنید");
		activity.loadingDialog.show();
	}
}
