/*
 * Loads one page of up to ten rows for the message screen. It works the same way as the modir
 * loader but uses the owner's pageOffset, type and key. onPreExecute adds the footer and shows a
 * loading dialog kept in owner.itemListing. fetchPage GETs messageShowUrl and stores the data
 * array in items or extraItems depending on owner.loading. showResult cancels the dialog, then
 * either shows the message or calls initViews or loadItems.
 */
package com.games.zabin;

import android.os.AsyncTask;
import android.os.Looper;
import android.util.Log;

import java.util.Random;

import org.json.JSONObject;

import com.downloader.HttpGetClient;

@SuppressWarnings("rawtypes")
class PageLoadTask3 extends AsyncTask {
    final message owner;

    PageLoadTask3(message owner) {
        this.owner = owner;
    }

    protected String fetchPage(String... urls) {
        // A Looper is prepared on the worker thread only if it does not already have one.
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        String resultMsg = "";
        try {
            Random rand = new Random();
            // The random it value makes each request URL unique, even for a repeated offset.
            int randomNumber = rand.nextInt(100000);
            System.gc();
            String result;
            HttpGetClient client = new HttpGetClient();
            // Example with pageOffset 10, type 2 and key 7:
            // messageShowUrl?Offset=10&Limit=10&noe=2&code_shakhs=7&it= followed by the random
            // number.
            String endpoint = String.valueOf(ApiEndpoints.messageShowUrl) + "?Offset=" + owner.pageOffset + "&Limit=10&" + "noe=" + owner.type + "&code_shakhs=" + owner.key + "&it=" + Integer.toString(randomNumber);
            result = client.performGet(endpoint);
            resultMsg = result;
            // A result from performGet other than TRUE is returned as is and shown as a toast.
            if (result.equals("TRUE")) {
                result = client.getResult();
                JSONObject jsonObj = new JSONObject(result);
                int statusCode = client.getStatusCode2();
                if (statusCode >= 200 && statusCode <= 299) {
                    try {
                        // loading false stores the first page in items; otherwise the page goes to
                        // extraItems for loadItems.
                        if (owner.loading == false) {
                            owner.items = jsonObj.getJSONArray("data");
                            // Here it is the id of the first row that decides whether more pages
                            // follow. An empty array throws and is handled by the catch below.
                            if (!owner.items.getJSONObject(0).getString("id").isEmpty()) {
                                owner.hasMore = true;
                            } else {
                                owner.hasMore = false;
                            }
                        } else {
                            owner.extraItems = jsonObj.getJSONArray("data");
                            if (!owner.extraItems.getJSONObject(0).getString("id").isEmpty()) {
                                owner.hasMore = true;
                            } else {
                                owner.hasMore = false;
                            }
                        }
                        resultMsg = "TRUE";
                    } catch (Exception e) {
                        // A failure on the first page closes the activity, since it has nothing to
                        // show; later pages only stop paging.
                        if (owner.pageOffset == 0) {
                            Log.e("Error", e.toString());
                            owner.finish();
                        } else {
                            owner.hasMore = false;
                        }
                        resultMsg = "پیامی  دیگر موجود نیست";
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
            if (owner.hasMore) {
                resultMsg = "";
            } else {
                resultMsg = "";
            }
        }
        return resultMsg;
    }

    protected void showResult(String resultFlag) {
        // This mirrors onPreExecute, which adds the footer only when an adapter exists.
        if (owner.adapter != null) owner.listView.removeFooterView(owner.footerView);
        owner.itemListing.cancel();
        if (!resultFlag.equals("TRUE")) {
            owner.showToast(resultFlag);
        } else {
            // The first load builds the views, and later loads go to loadItems.
            if (!owner.loading) owner.initViews();
            else owner.loadItems();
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

            // Removing the footer before adding it keeps a single footer attached when loads
            // repeat.
            if (owner.listView.getFooterViewsCount() > 0)
                owner.listView.removeFooterView(owner.footerView);

            owner.listView.addFooterView(owner.footerView);
        }

        // The dialog stored here is the one that showResult cancels.
        owner.itemListing = new LoadingDialog(owner);
        owner.itemListing.setMessage("لطفا کمی صبر کنید");
        owner.itemListing.show();
    }
}
