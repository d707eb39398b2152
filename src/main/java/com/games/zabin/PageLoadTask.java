/*
 * Loads one page of up to 10 entries for a BookCategory off the main thread and hands the outcome
 * back to it. onPreExecute adds the list's loading footer (only once an adapter exists) and shows
 * a LoadingDialog kept in category.dataHolder; doInBackground runs fetchPage, and onPostExecute
 * passes its string to showPageResult. The string "TRUE" is the only success signal: anything else
 * is shown to the user as a toast. Before the first load, results go into category.categories;
 * after it, into category.books.
 */
package com.games.zabin;

import android.os.AsyncTask;
import android.os.Looper;
import android.util.Log;

import com.downloader.HttpGetClient;

import java.util.Random;

import org.json.JSONObject;

/**
 * AsyncTask that loads a page of book categories and books from the server.
 * Downloads data, parses JSON, and updates the category UI.
 */
class PageLoadTask extends AsyncTask {
    private final BookCategory category;

    PageLoadTask(BookCategory category) {
        this.category = category;
    }

    protected String fetchPage(String... params) {
        // Gives the worker thread a Looper only if it lacks one, since calling Looper.prepare
        // twice on a thread throws.
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        Log.d("Offset,LIMIT", category.count + "-" + 10);
        String str = "";
        try {
            Random random = new Random();
            // A random number from 0 to 9999 is sent as "it", so two requests for the same offset
            // still differ in URL.
            int randomInt = random.nextInt(10000);
            String text = Integer.toString(randomInt);
            System.gc();
            HttpGetClient client = new HttpGetClient();
            String url = ApiEndpoints.bookCategoryUrl
                    + "?Offset=" + category.count
                    + "&Limit=" + 10
                    + "&noe=" + category.category
                    + "&code_shakhs=" + category.userCode
                    + "&it=" + text;
            String responseCode = client.performGet(url);
            str = responseCode;
            // performGet's own string was already copied into str, so a non-"TRUE" answer becomes
            // the toast text unchanged.
            if (responseCode.equals("TRUE")) {
                String data = client.getResult();
                JSONObject obj = new JSONObject(data);
                int statusCode = client.getStatusCode2();
                if (statusCode >= 200 && statusCode <= 299) {
                    try {
                        // An empty "data" array makes getJSONObject(0) throw, which lands in the
                        // catch below instead of setting hasMore.
                        if (!category.loaded) {
                            category.categories = obj.getJSONArray("data");
                            String id = category.categories.getJSONObject(0).getString("IdCategory");
                            if (!id.isEmpty()) {
                                category.hasMore = true;
                            } else {
                                category.hasMore = false;
                            }
                        } else {
                            category.books = obj.getJSONArray("data");
                            String id = category.books.getJSONObject(0).getString("IdCategory");
                            if (!id.isEmpty()) {
                                category.hasMore = true;
                            } else {
                                category.hasMore = false;
                            }
                        }
                        str = "TRUE";
                    } catch (Exception e) {
                        // A parse failure on the first page (offset 0) closes the screen; on later
                        // pages it only stops further paging.
                        if (category.count == 0) {
                            Log.e("Error", e.toString());
                            category.finish();
                        } else {
                            category.hasMore = false;
                        }
                        str = "فرمی دیگر موجود نیست";
                    }
                } else if (statusCode >= 400 && statusCode <= 499) {
                    category.finish();
                    String msg = category.getStatusMessage(statusCode);
                    str = msg + ": " + statusCode;
                } else {
                    str = category.getStatusMessage(statusCode) + ": " + statusCode;
                }
            }
        } catch (Exception e) {
            Log.e("Error", e.toString());
            if (category.hasMore) {
                str = "";
            } else {
                str = "";
            }
        }
        return str;
    }

    protected void showPageResult(String result) {
        // The footer is only added when an adapter exists, so it is only removed under the same
        // condition.
        if (category.adapter != null) {
            category.listView.removeFooterView(category.footerView);
        }
        category.dataHolder.cancel();
        if (!result.equals("TRUE")) {
            category.showToast(result);
        } else if (!category.loaded) {
            category.setupList();
        } else {
            category.addBooksToAdapter();
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        return fetchPage((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showPageResult((String) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (category.adapter != null) {
            int footerCount = category.listView.getFooterViewsCount();
            // Removing any footer first keeps exactly one footer on the list when loads repeat.
            if (footerCount > 0) {
                category.listView.removeFooterView(category.footerView);
            }
            category.listView.addFooterView(category.footerView);
        }
        // Each run creates its own dialog, so showPageResult cancels the one this run showed.
        category.dataHolder = new LoadingDialog(category);
        category.dataHolder.setMessage("لطفا کمی صبر کنید");
        category.dataHolder.show();
    }
}
