/*
 * Loads one podcast's details for an AppPodcast screen off the UI thread. onPreExecute shows a
 * loading dialog; doInBackground calls fetchPodcastInfo, which requests the book data URL for
 * podcast.bookId and, on a 2xx reply, copies the first "data" entry into the podcast's fields.
 * handleResult then closes the dialog and either refreshes the display on "TRUE" or toasts the
 * returned string.
 */
package com.games.zabin;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;

import com.downloader.HttpGetClient;

import java.util.Random;

import org.json.JSONObject;

class PodcastFetchTask extends AsyncTask {
    final AppPodcast podcast;

    PodcastFetchTask(AppPodcast appPodcast) {
        super();
        this.podcast = appPodcast;
    }

    /**
     * Returns "TRUE" when the podcast fields were filled; any other value is text for the user,
     * including a non-"TRUE" result of performGet passed back unchanged.
     */
    protected String fetchPodcastInfo(String... strings) {
        // Looper.prepare throws if the thread already has a Looper, so it is called only when none
        // exists.
        if (Looper.myLooper() == null)
            Looper.prepare();
        String resultString = "";
        try {
            Random random = new Random();
            // The rnd parameter gives repeated requests for the same book differing URLs, e.g.
            // ...?idpodcast=7&rnd=4821.
            int randomInt = random.nextInt(100000);
            System.gc();
            HttpGetClient httpClient = new HttpGetClient();
            String allUrl = "";
            allUrl = new StringBuilder(String.valueOf(ApiEndpoints.bookDataUrl)).append("?idpodcast=").append(podcast.bookId).append("&rnd=").append(Integer.toString(randomInt)).toString();
            resultString = httpClient.performGet(allUrl);
            if (resultString.equals("TRUE")) {
                String fetchMethodResult = httpClient.getResult();
                // The body is parsed before the status is read, so a non-JSON body, even on a 4xx,
                // throws to the outer catch and yields the generic error text.
                JSONObject jsonObject = new JSONObject(fetchMethodResult);
                String statusMessage = "";
                int statusCode = -999;
                statusCode = httpClient.getStatusCode2();
                // 2xx fills fields; 4xx also finishes the activity; any other code only reports,
                // e.g. 503 returns the status message plus ": 503".
                if (statusCode >= 200 && statusCode <= 299) {
                    try {
                        podcast.jsonItems = jsonObject.getJSONArray("data");
                        // Only element 0 of "data" is read; an empty array or a missing key throws
                        // into the catch below, which finishes the activity and returns the
                        // not-content string.
                        podcast.podcastTitle = podcast.jsonItems.getJSONObject(0).getString("BookName");
                        podcast.description = podcast.jsonItems.getJSONObject(0).getString("description");
                        podcast.databaseFileName = podcast.jsonItems.getJSONObject(0).getString("LinkDownload");
                        podcast.imageName = podcast.jsonItems.getJSONObject(0).getString("LinkPicture");
                        statusMessage = "TRUE";
                        return statusMessage;
                    } catch (Exception e2) {
                        Log.e("Error", e2.toString());
                        podcast.finish();
                        statusMessage = podcast.getString(R.string.java_not_content);
                        return statusMessage;
                    }
                } else if (statusCode >= 400 && statusCode <= 499) {
                    podcast.finish();
                    statusMessage = podcast.getStatusMessage(statusCode);
                    statusMessage = statusMessage + ": " + statusCode;
                    return statusMessage;
                } else {
                    statusMessage = podcast.getStatusMessage(statusCode);
                    statusMessage = statusMessage + ": " + statusCode;
                    return statusMessage;
                }
            }
        } catch (Exception e) {
            Log.e("Error", e.toString());
            resultString = "خطایی رخ داده است";
        }
        return resultString;
    }

    protected void handleResult(String fetchRet) {
        // Relies on onPreExecute having created loadingDialog, then clears the reference.
        podcast.loadingDialog.dismiss();
        podcast.loadingDialog = null;
        String utf8 = "";
        if (!fetchRet.equals("TRUE")) {
            utf8 = fetchRet;
            podcast.showToast(utf8);
        } else {
            podcast.refreshDisplay();
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        return fetchPodcastInfo((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        handleResult((String) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        podcast.loadingDialog = new ProgressDialog(podcast);
        podcast.loadingDialog.setIndeterminate(true);
        podcast.loadingDialog.setIndeterminateDrawable(podcast.getResources()
                .getDrawable(R.anim.progress_dialog_anim));
        podcast.loadingDialog.getWindow().setGravity(Gravity.BOTTOM);
        podcast.loadingDialog.setProgress(0);
        // Not cancelable, so the dialog stays until handleResult dismisses it.
        podcast.loadingDialog.setCancelable(false);
        String loadingTxt = podcast.getString(R.string.loading);
        podcast.loadingDialog.setMessage(loadingTxt);
        podcast.loadingDialog.show();
    }
}
