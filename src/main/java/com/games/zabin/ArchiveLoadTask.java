/*
 * Background task that loads one page of ten archive entries for the archive screen. onPreExecute
 * adds the footer view when an adapter exists and shows a loading dialog. loadData then fetches
 * JSON off the UI thread and stores its data array in archive.items, or in archive.moreItems when
 * archive.loading is set. showResult removes the footer, closes the dialog, and either calls
 * setupList or appendItems, or shows the status as a toast. archive.firstLoad, set here, is the
 * flag ArchiveScrollListener reads before asking for another page.
 */
package com.games.zabin;

import android.os.AsyncTask;
import android.os.Looper;
import android.util.Log;

import com.downloader.HttpGetClient;

import java.util.Random;

import org.json.JSONObject;

class ArchiveLoadTask extends AsyncTask {
    final tArchive archive;
    ArchiveLoadTask(tArchive a) { this.archive = a; }

    protected String loadData(String... params) {
        String status = "";

        // Prepares a looper only when this worker thread has none, because Looper.prepare throws
        // on a thread that already has one.
        if(Looper.myLooper() == null) {
            Looper.prepare();
        }
        try {
            // Gives the URL a random it value from 0 to 99999.
            int rand = new Random().nextInt(100000);
            System.gc();
            HttpGetClient client = new HttpGetClient();
            // Offset is archive.count and Limit is fixed at 10, so with count 20 the request asks
            // for ten entries starting at offset 20.
            String url = ApiEndpoints.tArchiveUrl + "?Offset=" + archive.count + "&Limit=10&"
                + "noe=" + archive.type + "&code_shakhs=" + archive.code + "&it=" + Integer.toString(rand);
            status = client.performGet(url);

            // Only "TRUE" from performGet leads to parsing; any other value is returned unchanged
            // and shown as a toast by showResult.
            if (status.equals("TRUE")) {
                String response = client.getResult();
                JSONObject sr = new JSONObject(response);
                int statusCode = client.getStatusCode2();

                if (statusCode >= 200 && statusCode <= 299) {
                    try {
                        if (!archive.loading) {
                            archive.items = sr.getJSONArray("data");
                            // firstLoad stays true only when the first entry has a non-empty
                            // sh_barge; an empty data array makes getJSONObject(0) throw and lands
                            // in the catch below.
                            if (!archive.items.getJSONObject(0).getString("sh_barge").isEmpty()) {
                                archive.firstLoad = true;
                            } else {
                                archive.firstLoad = false;
                            }
                        } else {
                            archive.moreItems = sr.getJSONArray("data");
                            if (!archive.moreItems.getJSONObject(0).getString("sh_barge").isEmpty()) {
                                archive.firstLoad = true;
                            } else {
                                archive.firstLoad = false;
                            }
                        }
                        status = "TRUE";
                    } catch (Exception e) {
                        // On the first page (count 0) a parse failure closes the screen; on later
                        // pages it only clears firstLoad so no further page is requested.
                        if (archive.count == 0) {
                            Log.e("Error", e.toString());
                            archive.finish();
                        } else {
                            archive.firstLoad = false;
                        }
                        status = "فرمی دیگر موجود نیست";
                    }
                } else if (statusCode >= 400 && statusCode <= 499) {
                    archive.finish();
                    status = archive.getStatusMessage(statusCode) + ": " + statusCode;
                } else {
                    status = archive.getStatusMessage(statusCode) + ": " + statusCode;
                }
            }
        } catch (Exception e) {
            // Any network or JSON failure returns an empty string, which showResult passes to
            // showToast.
            Log.e("Error", e.toString());
            if (archive.firstLoad) {
                status = "";
            } else {
                status = "";
            }
        }

        return status;
    }

    protected void showResult(String status) {
        // The footer is removed only when an adapter exists, matching onPreExecute, which adds it
        // only then.
        if(archive.adapter != null) {
            archive.listView.removeFooterView(archive.footerView);
        }

        archive.loader.cancel();

        if(!status.equals("TRUE")) {
            archive.showToast(status);
        } else {
            // Pairs with loadData: without loading the data went into items and setupList runs,
            // otherwise it went into moreItems and appendItems runs.
            if (!archive.loading) {
                archive.setupList();
            } else {
                archive.appendItems();
            }
        }
    }

    /**
     * The raw AsyncTask passes Object[]; the cast holds because the shown callers execute it with
     * a String[].
     */
    @Override
    protected Object doInBackground(Object... params) { return loadData((String[]) params); }

    @Override
    protected void onPostExecute(Object status) { showResult((String) status); }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        if(archive.adapter != null) {
            // Removing before adding keeps a single footer if a load starts while one is already
            // attached.
            if(archive.listView.getFooterViewsCount() > 0) {
                archive.listView.removeFooterView(archive.footerView);
            }
            archive.listView.addFooterView(archive.footerView);
        }

        // Each run replaces archive.loader with a new dialog; showResult cancels whichever one is
        // current.
        archive.loader = new LoadingDialog(archive);
        archive.loader.setMessage("لطفا کمی صبر کنید");
        archive.loader.show();
    }
}
