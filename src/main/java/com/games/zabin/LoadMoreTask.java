/*
 * Fetches one page of up to ten rows for the modir list screen. onPreExecute adds the footer and
 * shows a loading dialog kept in owner.dataStore. fetchPage then runs on the worker thread and
 * builds a GET URL from the owner's page offset, form type and person code. Depending on
 * owner.loaded, it stores the rows in items or in extraItems. showResult then removes the footer,
 * cancels the dialog, and either shows the returned message or calls initViews or loadExtraItems.
 * Only the returned string TRUE means data was stored.
 */
package com.games.zabin;

import android.os.AsyncTask;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import java.util.Random;

import org.json.JSONObject;

import com.downloader.HttpGetClient;

@SuppressWarnings("rawtypes")
class LoadMoreTask extends AsyncTask {
    final modir owner;

    LoadMoreTask(modir owner) {
        this.owner = owner;
    }

    protected String fetchPage(String... urls) {
        // The worker thread needs a Looper because the Toast further down is created on it.
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        String resultMsg = "";
        try {
            Random rand = new Random();
            // The random it parameter makes each request URL differ, even when the offset is the
            // same.
            int randomNumber = rand.nextInt(100000);
            System.gc();
            String result;
            HttpGetClient client = new HttpGetClient();
            // Example with page 20, formType 3 and personCode 55:
            // managerUrl?Offset=20&Limit=10&noe=3&code_shakhs=55&it= followed by the random
            // number.
            String endpoint = String.valueOf(ApiEndpoints.managerUrl) + "?Offset=" + owner.page + "&Limit=10&" + "noe=" + owner.formType + "&code_shakhs=" + owner.personCode + "&it=" + Integer.toString(randomNumber);
            result = client.performGet(endpoint);
            resultMsg = result;
            Toast.makeText(owner.getApplicationContext(), result,
                    Toast.LENGTH_LONG).show();
            // Any result from performGet other than TRUE is passed unchanged to showResult as the
            // message to show.
            if (result.equals("TRUE")) {
                result = client.getResult();
                JSONObject jsonObj = new JSONObject(result);
                int statusCode = client.getStatusCode2();
                if (statusCode >= 200 && statusCode <= 299) {
                    try {
                        // loaded false means nothing is shown yet, so this page becomes items;
                        // otherwise it goes to extraItems for loadExtraItems.
                        if (owner.loaded == false) {
                            owner.items = jsonObj.getJSONArray("data");
                            // An empty sh_barge on the first row turns paging off. An empty data
                            // array makes getJSONObject(0) throw, and the catch below handles it.
                            if (!owner.items.getJSONObject(0).getString("sh_barge").isEmpty()) {
                                owner.canLoadMore = true;
                            } else {
                                owner.canLoadMore = false;
                            }
                        } else {
                            owner.extraItems = jsonObj.getJSONArray("data");
                            if (!owner.extraItems.getJSONObject(0).getString("sh_barge").isEmpty()) {
                                owner.canLoadMore = true;
                            } else {
                                owner.canLoadMore = false;
                            }
                        }
                        resultMsg = "TRUE";
                    } catch (Exception e) {
                        // At offset 0 a failure leaves the screen with no data, so the activity
                        // closes; on later pages only further paging is turned off.
                        if (owner.page == 0) {
                            Log.e("Error", e.toString());
                            owner.finish();
                        } else {
                            owner.canLoadMore = false;
                        }
                        resultMsg = "فرمی دیگر موجود نیست";
                    }
                } else if (statusCode >= 400 && statusCode <= 499) {
                    owner.finish();
                    resultMsg = owner.getStatusMessage(statusCode) + ": " + statusCode;
                } else {
                    resultMsg = owner.getStatusMessage(statusCode) + ": " + statusCode;
                }
            }
        } catch (Exception e) {
            Log.e("Error", e.toString());
            if (owner.canLoadMore) {
                resultMsg = "";
            } else {
                resultMsg = "";
            }
        }
        return resultMsg;
    }

    protected void showResult(String resultFlag) {
        // The footer is removed only when an adapter exists, matching onPreExecute, which adds it
        // only in that case.
        if (owner.adapter != null) owner.listView.removeFooterView(owner.footerView);
        owner.dataStore.cancel();
        if (!resultFlag.equals("TRUE")) {
            owner.showToast(resultFlag);
        } else {
            // The first successful load builds the views; later loads go to loadExtraItems.
            if (!owner.loaded) owner.initViews();
            else owner.loadExtraItems();
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        return fetchPage((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showResult((String) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (owner.adapter != null) {

            // Removing any footer already present before adding one keeps at most one loading
            // footer attached across repeated loads.
            if (owner.listView.getFooterViewsCount() > 0)
                owner.listView.removeFooterView(owner.footerView);

            owner.listView.addFooterView(owner.footerView);
        }

        // Each run puts a new dialog in dataStore, and showResult cancels that same dialog when
        // the run completes.
        owner.dataStore = new LoadingDialog(owner);
        owner.dataStore.setMessage("لطفا کمی صبر کنید");
        owner.dataStore.show();
    }
}
