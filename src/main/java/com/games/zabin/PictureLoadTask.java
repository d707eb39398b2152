/*
 * Background task that loads one page of ten picture entries for the tasvirbarge screen.
 * onPreExecute adds the footer view when an adapter exists and shows a loading dialog. loadData
 * requests the page off the UI thread and stores the data array in activity.items, or in
 * activity.moreItems while activity.loading is set. showResult then removes the footer, closes the
 * dialog, and calls setupList or appendItems, or shows the status as a toast. activity.firstLoad,
 * set here, gates the next request from PictureScrollListener.
 */
package com.games.zabin;

import android.os.AsyncTask;
import android.os.Looper;
import android.util.Log;

import com.downloader.HttpGetClient;

import java.util.Random;

import org.json.JSONObject;

class PictureLoadTask extends AsyncTask {
    final tasvirbarge activity;
    PictureLoadTask(tasvirbarge a) { this.activity = a; }

    protected String loadData(String... params) {
        String status = "";

        // Looper.prepare throws if the thread already has a looper, so it runs only when none
        // exists.
        if(Looper.myLooper() == null) {
            Looper.prepare();
        }

        // Logs the offset and the fixed page size, e.g. "20-10" on the third page.
        Log.d("Offset,LIMIT", Integer.toString(activity.count) + "-" + 10);

        try {
            // Gives the URL a random it value from 0 to 9999.
            int rand = new Random().nextInt(10000);
            System.gc();
            HttpGetClient client = new HttpGetClient();
            // Offset comes from activity.count and Limit is always 10; with count 10 the request
            // asks for ten entries from offset 10.
            String url = ApiEndpoints.pictureBargeUrl + "?Offset=" + activity.count + "&Limit=" + 10
                + "&noe=" + activity.type + "&code_shakhs=" + activity.code + "&it="
                + Integer.toString(rand);
            status = client.performGet(url);

            // Any result other than "TRUE" skips parsing and is returned as is, so showResult
            // shows it as a toast.
            if (status.equals("TRUE")) {
                String response = client.getResult();
                JSONObject sr = new JSONObject(response);
                int statusCode = client.getStatusCode2();

                if (statusCode >= 200 && statusCode <= 299) {
                    try {
                        if (!activity.loading) {
                            activity.items = sr.getJSONArray("data");
                            // Paging stays enabled only when the first entry's id is non-empty; an
                            // empty data array makes getJSONObject(0) throw and falls into the
                            // catch below.
                            if (!activity.items.getJSONObject(0).getString("id").isEmpty()) {
                                activity.firstLoad = true;
                            } else {
                                activity.firstLoad = false;
                            }
                        } else {
                            activity.moreItems = sr.getJSONArray("data");
                            if (!activity.moreItems.getJSONObject(0).getString("id").isEmpty()) {
                                activity.firstLoad = true;
                            } else {
                                activity.firstLoad = false;
                            }
                        }
                        status = "TRUE";
                    } catch (Exception e) {
                        // A failure on the first page (count 0) closes the screen; on later pages
                        // it just clears firstLoad, which ends paging.
                        if (activity.count == 0) {
                            Log.e("Error", e.toString());
                            activity.finish();
                        } else {
                            activity.firstLoad = false;
                        }
                        status = "فرمی دیگر موجود نیست";
                    }
                } else if (statusCode >= 400 && statusCode <= 499) {
                    activity.finish();
                    status = activity.getStatusMessage(statusCode) + ": " + statusCode;
                } else {
                    status = activity.getStatusMessage(statusCode) + ": " + statusCode;
                }
            }
        } catch (Exception e) {
            // Both branches return an empty string on any network or JSON failure; showResult
            // passes it to showToast.
            Log.e("Error", e.toString());
            if (activity.firstLoad) {
                status = "";
            } else {
                status = "";
            }
        }

        return status;
    }

    protected void showResult(String status) {
        // The footer is removed only when an adapter exists, because onPreExecute attaches it only
        // in that case.
        if(activity.adapter != null) {
            activity.listView.removeFooterView(activity.footerView);
        }

        activity.loader.cancel();

        if(!status.equals("TRUE")) {
            activity.showToast(status);
        } else {
            // Follows the same loading flag as loadData: setupList after data went into items,
            // appendItems after it went into moreItems.
            if (!activity.loading) {
                activity.setupList();
            } else {
                activity.appendItems();
            }
        }
    }

    /**
     * The cast holds because the shown callers execute the task with a String[].
     */
    @Override
    protected Object doInBackground(Object... params) { return loadData((String[]) params); }

    @Override
    protected void onPostExecute(Object status) { showResult((String) status); }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        if(activity.adapter != null) {
            // Removing any existing footer first keeps only one on the list.
            if(activity.listView.getFooterViewsCount() > 0) {
                activity.listView.removeFooterView(activity.footerView);
            }
            activity.listView.addFooterView(activity.footerView);
        }

        // A new dialog replaces activity.loader on every run, and showResult cancels the current
        // one.
        activity.loader = new LoadingDialog(activity);
        activity.loader.setMessage("لطفا کمی صبر کنید");
        activity.loader.show();
    }
}
