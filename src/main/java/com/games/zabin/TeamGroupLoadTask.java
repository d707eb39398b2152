/*
 * Background page loader for teamgrouptaeeddel. onPreExecute adds the list footer and shows a wait
 * dialog; doInBackground fetches the page, stores it and sets hasMore; onPostExecute removes both
 * and then either builds the screen or extends the list.
 */
package com.games.zabin;

import android.os.AsyncTask;
import android.os.Looper;
import android.util.Log;

import java.util.Random;

import org.json.JSONObject;

import com.downloader.HttpGetClient;

/**
 * Fetches one page of 10 team-group users for groupCode starting at pageIndex and hands the result
 * to teamgrouptaeeddel: the first page goes to memberArray, later pages to groupArray.
 */
class TeamGroupLoadTask extends AsyncTask<String, Void, String>
{
  final teamgrouptaeeddel activity;

  TeamGroupLoadTask (teamgrouptaeeddel paramActivity)
  {
    this.activity = paramActivity;
  }

  @Override
  protected String doInBackground (String... params)
  {
    // A looper is prepared on the worker thread only when none exists, because Looper.prepare
    // throws if the thread already has one.
    if (Looper.myLooper() == null) Looper.prepare();
    Log.d("Offset,LIMIT", activity.pageIndex + "-" + 10);
    try
    {
      // The random query value makes each request URL differ, even when Offset repeats.
      int rand = new Random().nextInt(10000);
      HttpGetClient hclient = new HttpGetClient();
      String result = hclient.performGet(ApiEndpoints.teamGroupUserListUrl + "?Offset=" + activity.pageIndex
          + "&Limit=" + 10 + "&noe=9&code_shakhs=" + activity.groupCode + "&it=" + Integer.toString(rand));
      // Any other performGet result is returned unchanged and shown as a toast.
      if (result.equals("TRUE"))
      {
        JSONObject object = new JSONObject(hclient.getResult());
        int statusCode = hclient.getStatusCode2();
        if (statusCode >= 200 && statusCode <= 299) {
          try {
            // The loading flag picks the target array here and, in onPostExecute, whether
            // initViews or populateList runs.
            if (!activity.loading) {
              activity.memberArray = object.getJSONArray("data");
              // hasMore stays true only while the first row carries a non-empty idteamozv; an
              // empty data array throws here instead.
              activity.hasMore = !activity.memberArray.getJSONObject(0).getString("idteamozv").isEmpty();
            } else {
              activity.groupArray = object.getJSONArray("data");
              activity.hasMore = !activity.groupArray.getJSONObject(0).getString("idteamozv").isEmpty();
            }
            result = "TRUE";
          } catch (Exception e) {
            // An empty first page closes the screen; an empty later page only stops paging.
            if (activity.pageIndex == 0) {
              Log.e("Error", e.toString());
              activity.finish();
            } else {
              activity.hasMore = false;
            }
            result = "کاربری فعلا موجود نیست";
          }
        } else {
          if (statusCode >= 400 && statusCode <= 499) activity.finish();
          // For example, a 404 yields the status message followed by ": 404".
          result = activity.getStatusMessage(statusCode) + ": " + statusCode;
        }
      }
      return result;
    }
    catch (Exception e)
    {
      Log.e("Error", e.toString());
      // An empty result also fails the TRUE check, so onPostExecute shows an empty toast.
      return "";
    }
  }

  @Override
  protected void onPostExecute (String result)
  {
    if (activity.adapter != null) activity.listView.removeFooterView(activity.footerView);
    activity.loadTask.cancel();
    if (!result.equals("TRUE"))
    {
      activity.showToast(result);
      return;
    }
    if (!activity.loading)
    {
      activity.initViews();
      return;
    }
    activity.populateList();
  }

  @Override
  protected void onPreExecute ()
  {
    super.onPreExecute();
    if (activity.adapter != null)
    {
      // Removing before adding keeps at most one footer if an earlier run left it attached.
      if (activity.listView.getFooterViewsCount() > 0) activity.listView.removeFooterView(activity.footerView);
      activity.listView.addFooterView(activity.footerView);
    }
    activity.loadTask = new LoadingDialog(activity);
    activity.loadTask.setMessage("لطفا کمی صبر کنید");
    activity.loadTask.show();
  }
}
