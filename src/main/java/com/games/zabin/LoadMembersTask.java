/*
 * AsyncTask that fetches one page of active team members for teamgroupozvtaeedfaal, asking for 10
 * rows from the activity's offset, and hands the result back to the activity. onPreExecute shows a
 * loading dialog and, once an adapter exists, a list footer; loadPage runs the GET off the UI
 * thread and stores the JSON data array on the activity; onPostExecute removes the footer, closes
 * the dialog and either shows the returned message as a toast or refreshes the list. The
 * activity's loading flag picks a first load (memberArray, then initViews) or a later page
 * (memberList, then populateList).
 */
package com.games.zabin;

import android.os.AsyncTask;
import android.os.Looper;
import android.util.Log;

import java.util.Random;

import org.json.JSONObject;

import com.downloader.HttpGetClient;

class LoadMembersTask extends AsyncTask
{
	final teamgroupozvtaeedfaal activity;

	LoadMembersTask (teamgroupozvtaeedfaal paramActivity)
	{
		this.activity = paramActivity;
	}
	
	protected String loadPage (String... paramVarArgs)
	{
		// A Looper is prepared only when the worker thread has none, because Looper.prepare throws
		// if called twice on one thread.
		if (Looper.myLooper() == null) Looper.prepare();
		Log.d("Offset,LIMIT", activity.offset + "-" + 10);
		try
		{    	
			String urx3 = ApiEndpoints.teamGroupUserActiveListUrl;
			Random random = new Random();
			// A random it value from 0 to 9999 makes repeated URLs usually differ; e.g. offset 20
			// gives ?Offset=20&Limit=10&noe=9&code_shakhs=<teamId>&it=4821.
			int rand = random.nextInt(10000);
			System.gc();
			HttpGetClient hclient = new HttpGetClient();
			String result = hclient.performGet(urx3+
					"?Offset="+
					activity.offset+
					"&Limit="+
					10
					+"&noe=9&code_shakhs="+
					activity.teamId+
					"&it="+Integer.toString(rand)
					);

			// Only the literal "TRUE" from performGet means a response arrived; any other value is
			// returned unchanged and onResult shows it as a toast.
			if (result.equals("TRUE"))
			{
				String str = hclient.getResult();
				JSONObject object = new JSONObject(str);
				int StatusCode = hclient.getStatusCode2();
				// 2xx responses are parsed; 4xx finishes the activity and returns a status
				// message; any other code only returns that message.
				if (StatusCode >= 200 && StatusCode <= 299) {
					try {
						if (!activity.loading) {
							activity.memberArray = object.getJSONArray("data");
							// hasMore follows whether the first row has a non-empty idteamozv; an
							// empty data array makes getJSONObject(0) throw, which lands in the
							// catch below.
							if (!activity.memberArray.getJSONObject(0)
									.getString("idteamozv")
									.isEmpty()) {
								activity.hasMore = true;
							} else {
								activity.hasMore = false;
							}
						} else {
							activity.memberList = object.getJSONArray("data");
							if (!activity.memberList.getJSONObject(0)
									.getString("idteamozv")
									.isEmpty()) {
								activity.hasMore = true;
							} else {
								activity.hasMore = false;
							}
						}
						result = "TRUE";
					} catch (Exception e) {
						// A parse failure on the first page (offset 0) closes the activity; on
						// later pages it only stops further paging. In both cases the returned
						// message is shown as a toast.
						if (activity.offset == 0) {
							Log.e("Error", e.toString());
							activity.finish();
						} else {
							activity.hasMore = false;
						}
						result = "کاربری فعلا موجود نیست";
					}

				} else if (StatusCode >= 400 && StatusCode <= 499) {
					activity.finish();
					result = activity.getStatusMessage(StatusCode) + ": " + StatusCode;
				} else {
					result = activity.getStatusMessage(StatusCode) + ": " + StatusCode;
				}
			}
			return result;

		}
		catch (Exception localException)
		{
			Log.e("Error", localException.toString());
			// Both branches return an empty string, which is not "TRUE", so onResult handles it as
			// a message to show.
			if (activity.hasMore == true) return "";
			return "";
		}
	}

	protected void onResult (String paramString)
	{
		// The footer is only added when an adapter exists (see onPreExecute), so it is removed
		// under the same condition.
		if (activity.adapter != null) activity.listView.removeFooterView(activity.footerView);
		activity.helper.cancel();
		if (!paramString.equals("TRUE"))
		{
			activity.showToast(paramString);
			return;
		}
		// loading false marks the first page, for which the views are built; otherwise
		// populateList handles the newly loaded page.
		if (!activity.loading)
		{
			activity.initViews();
			return;
		}
		activity.populateList();
	}

	protected Object doInBackground(Object... paramVarArgs)
	{
		return loadPage((String[])paramVarArgs);
	}

	protected void onPostExecute(Object paramObject)
	{
		onResult((String)paramObject);
	}

	protected void onPreExecute()
	{
		super.onPreExecute();
		if (activity.adapter != null)
		{
			// Removing any existing footer first keeps footerView from being added twice when
			// loads overlap.
			if (activity.listView.getFooterViewsCount() > 0) activity.listView.removeFooterView(activity.footerView);
			activity.listView.addFooterView(activity.footerView);
		}
		// Each run replaces activity.helper with a new dialog; onResult cancels whichever dialog
		// helper refers to when it runs.
		activity.helper = new LoadingDialog(activity);
		activity.helper.setMessage("لطفا کمی صبر کنید");
		activity.helper.show();
	}
}
