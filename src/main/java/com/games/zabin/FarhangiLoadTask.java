/*
 * Loads one page of up to ten entries for a farhangilistkolindore screen and hands them back to
 * that activity. onPreExecute adds the footer view and shows a loading dialog. doInBackground runs
 * a GET built from the activity's offset, noe and codeShakhs, stores the JSON data array in items
 * on a first load or in moreItems when loadingMore is set, and updates hasMore. onPostExecute
 * removes the footer, cancels the dialog and then either shows the result text as a toast or calls
 * showItems or appendItems, with the string "TRUE" as the success signal between the phases.
 */
package com.games.zabin;

import android.os.AsyncTask;
import android.os.Looper;
import android.util.Log;

import com.downloader.HttpGetClient;

import java.util.Random;

import org.json.JSONObject;

class FarhangiLoadTask extends AsyncTask<String, Object, String> {
    final farhangilistkolindore activity;

    FarhangiLoadTask(farhangilistkolindore activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(String... params) {
        // Looper.prepare throws if the thread already has a Looper, so one is created only when
        // missing.
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }

        String result = "";

        try {
            Random rand = new Random();
            // n1 is a random value from 0 to 99999, sent as the it parameter so successive request
            // URLs usually differ.
            int n1 = rand.nextInt(100000);

            System.gc();

            HttpGetClient httpclient = new HttpGetClient();

            // performGet returning "TRUE" is the only case in which the body is read; any other
            // return value flows through unchanged as result and is shown as a toast.
            result = httpclient.performGet(ApiEndpoints.culturalQuestionListTotalUrl + "?Offset=" + activity.offset + "&Limit=10&noe=" + activity.noe + "&code_shakhs=" + activity.codeShakhs + "&it=" + Integer.toString(n1));

            if (result.equals("TRUE") == true) {
                String jsonString = httpclient.getResult();
                JSONObject json = new JSONObject(jsonString);

                // HTTP Status Code Kontrolü
                int statusCode = httpclient.getStatusCode2();
                // 2xx parses the data, 4xx finishes the activity and 5xx or anything else only
                // reports. Non-2xx results read as "<message>: <code>", for example "<message>:
                // 404".
                if (statusCode >= 200 && statusCode <= 299) {
                    // Başarılı HTTP 2xx yanıtı
                    try {
                        if (!activity.loadingMore) {
                            activity.items = json.getJSONArray("data");
                            // hasMore depends only on the first element's dates field: a non-empty
                            // string there means more pages may follow. An empty data array makes
                            // getJSONObject(0) throw, which lands in the catch below.
                            if (!activity.items.getJSONObject(0).getString("dates").isEmpty()) {
                                activity.hasMore = true;
                            } else {
                                activity.hasMore = false;
                            }
                        } else {
                            activity.moreItems = json.getJSONArray("data");
                            if (!activity.moreItems.getJSONObject(0).getString("dates").isEmpty()) {
                                activity.hasMore = true;
                            } else {
                                activity.hasMore = false;
                            }
                        }
                        result = "TRUE";
                    } catch (Exception ex) {
                        // A parse failure on the first page (offset 0) closes the screen; on later
                        // pages it only stops further paging.
                        if (activity.offset == 0) {
                            Log.e("Error", ex.toString());
                            activity.finish();
                        } else {
                            activity.hasMore = false;
                        }
                        // This fixed message is not "TRUE", so onPostExecute shows it as a toast
                        // instead of touching the list.
                        result = "جیزی موجود نیست";
                    }
                } else if (statusCode >= 400 && statusCode <= 499) {
                    // İstemci hatası HTTP 4xx
                    activity.finish();
                    result = activity.getStatusMessage(statusCode) + ": " + statusCode;
                } else {
                    // Sunucu hatası vb. HTTP 5xx ve diğerleri
                    result = activity.getStatusMessage(statusCode) + ": " + statusCode;
                }
            }
        } catch (Exception e) {
            Log.e("Error", e.toString());
            // Both branches yield "", so onPostExecute calls showToast with an empty message.
            if (activity.hasMore == true) {
                result = "";
            } else {
                result = "";
            }
        }

        return result;
    }

    @Override
    protected void onPostExecute(String result) {
        // The footer is removed only when the activity has one, matching the check in
        // onPreExecute.
        if (activity.footer != null) {
            activity.listView.removeFooterView(activity.footerView);
        }

        activity.progressDialog.cancel();

        // loadingMore is read again here, so it must not change while the task runs; it chooses
        // between replacing the list and extending it.
        if (result.equals("TRUE") == false) {
            activity.showToast(result);
        } else if (!activity.loadingMore) {
            activity.showItems();
        } else {
            activity.appendItems();
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        if (activity.footer != null) {
            // footerView is removed before it is added back, so a new run does not add it a second
            // time.
            if (activity.listView.getFooterViewsCount() > 0) {
                activity.listView.removeFooterView(activity.footerView);
            }

            activity.listView.addFooterView(activity.footerView);
        }

        // Each run creates its own dialog and stores it on the activity, where onPostExecute
        // cancels it.
        activity.progressDialog = new LoadingDialog(activity);
        activity.progressDialog.setMessage("\u0644\u0637" + "\u0641\u0627 \u06a9" + "\u0645\u06cc " +
                "\u0635\u0628" + "\u0631 \u06a9" + "\u0646\u06cc\u062f");
        activity.progressDialog.show();
    }
}
