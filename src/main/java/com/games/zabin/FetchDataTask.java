/*
 * Fetches one page of up to 10 archive entries for an Archive screen off the UI thread.
 * onPreExecute shows a loading dialog and a list footer. requestData then downloads and parses the
 * page into the Archive's fields. showResult cancels the dialog and either builds the list or
 * extends it. The steps pass a single string between them: "TRUE" on success, otherwise text to
 * show in a toast.
 */
package com.games.zabin;

import android.os.AsyncTask;
import android.os.Looper;
import android.util.Log;

import com.downloader.HttpGetClient;

import java.util.Random;

import org.json.JSONObject;

class FetchDataTask extends AsyncTask {
	final Archive archive;

	FetchDataTask(Archive Archive) {
		this.archive = Archive;
	}

	protected String requestData(String... strArr2) {
		// AsyncTask worker threads lack a Looper by default, so one is prepared here if it is
		// missing.
		if (Looper.myLooper() == null) {
			Looper.prepare();
		}
		String str2 = "";
		Log.d("Offset,LIMIT", new StringBuilder(String.valueOf(this.archive.pageIndex)).append("-").append(10).toString());
		try {
			int nextInt = new Random().nextInt(10000);
			System.gc();
			HttpGetClient httpGetClient = new HttpGetClient();
			// With pageIndex 0 the request reads
			// archiveUrl?Offset=0&Limit=10&noe=…&code_shakhs=…&it=N, where the random N from 0 to
			// 9999 makes each URL differ.
			String str = httpGetClient.performGet(new StringBuilder(String.valueOf(ApiEndpoints.archiveUrl)).append("?Offset=").append(this.archive.pageIndex).append("&Limit=").append(10).append("&noe=").append(this.archive.noe).append("&code_shakhs=").append(this.archive.codeShakhs).append("&it=").append(Integer.toString(nextInt)).toString());
			// Any performGet return other than "TRUE" is passed on unchanged as the toast text.
			if (str.equals("TRUE")) {
				str2 = httpGetClient.getResult();
				JSONObject jSONObject = new JSONObject(str2);
				int statusCode = httpGetClient.getStatusCode2();
				if (statusCode >= 200 && statusCode <= 299) {
					try {
						// The first load (listReady false) fills archiveList; later loads fill
						// pendingList.
						if (!this.archive.listReady) {
							this.archive.archiveList = jSONObject.getJSONArray("data");
							// hasMore is true when the first entry's sh_barge is non-empty. An
							// empty data array makes getJSONObject(0) throw into the catch below.
							if (!this.archive.archiveList.getJSONObject(0).getString("sh_barge").isEmpty()) {
								this.archive.hasMore = true;
							} else {
								this.archive.hasMore = false;
							}
						} else {
							this.archive.pendingList = jSONObject.getJSONArray("data");
							if (!this.archive.pendingList.getJSONObject(0).getString("sh_barge").isEmpty()) {
								this.archive.hasMore = true;
							} else {
								this.archive.hasMore = false;
							}
						}
						str2 = "TRUE";
					} catch (Exception e) {
						// That failure finishes the Archive on the first page but only stops
						// further paging on later pages.
						if (this.archive.pageIndex == 0) {
							Log.e("Error", e.toString());
							str2 = "\u0641\u0631\u0645\u06cc \u062f\u06cc\u06af\u0631 \u0645\u0648\u062c\u0648\u062f \u0646\u06cc\u0633\u062a";
							this.archive.finish();
						} else {
							this.archive.hasMore = false;
							str2 = "\u0641\u0631\u0645\u06cc \u062f\u06cc\u06af\u0631 \u0645\u0648\u062c\u0648\u062f \u0646\u06cc\u0633\u062a";
						}
					}
				} else if (statusCode < 400 || statusCode > 499) {
					// Codes outside 2xx and 4xx only report the message with its code, e.g. "…:
					// 500"; 4xx codes also finish the Archive.
					str2 = this.archive.getStatusMessage(statusCode) + ": " + statusCode;
				} else {
					this.archive.finish();
					str2 = this.archive.getStatusMessage(statusCode) + ": " + statusCode;
				}
			} else {
				str2 = str;
			}
		} catch (Exception e2) {
			Log.e("Error", e2.toString());
			if (this.archive.hasMore) {
				str2 = "";
			} else {
				str2 = "";
			}
		}
		return str2;
	}

	protected void showResult(String str) {
		if (this.archive.adapter != null) {
			this.archive.listView.removeFooterView(this.archive.footerView);
		}
		// archiveCache is the dialog that onPreExecute created, so this step depends on
		// onPreExecute having run first.
		this.archive.archiveCache.cancel();
		if (!str.equals("TRUE")) {
			this.archive.showToast(str);
		} else if (!this.archive.listReady) {
			this.archive.initListView();
		} else {
			this.archive.appendArchiveItems();
		}
	}

	@Override
	protected Object doInBackground(Object... objArr) {
		return requestData((String[]) objArr);
	}

	@Override
	protected void onPostExecute(Object obj) {
		showResult((String) obj);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (this.archive.adapter != null) {
			// Any existing footer is removed before adding, so the list doesn't end up with a
			// second copy.
			if (this.archive.listView.getFooterViewsCount() > 0) {
				this.archive.listView.removeFooterView(this.archive.footerView);
			}
			this.archive.listView.addFooterView(this.archive.footerView);
		}
		this.archive.archiveCache = new LoadingDialog(this.archive);
		this.archive.archiveCache.setMessage("\u0644\u0637\u0641\u0627 \u06a9\u0645\u06cc \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f");
		this.archive.archiveCache.show();
	}
}
