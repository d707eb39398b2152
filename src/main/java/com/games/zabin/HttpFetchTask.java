/*
 * Background GET of one URL on behalf of the archive screen, storing either the response body or
 * the string "error" in archive.placeholder. fetchUrl runs off the UI thread with a new
 * DefaultHttpClient, takes the URL from the first parameter, and returns the same value it wrote
 * to placeholder. onPostExecute only calls the base AsyncTask method, so the result reaches the
 * screen only through that shared field.
 */
package com.games.zabin;

import android.os.AsyncTask;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

class HttpFetchTask extends AsyncTask {
    final tArchive archive;
    HttpFetchTask(tArchive a) { this.archive = a; }

    protected String fetchUrl(String... params) {
        HttpClient httpClient = new DefaultHttpClient();
        HttpGet request = new HttpGet(params[0]);
        try {
            HttpResponse response = httpClient.execute(request);
            StatusLine statusLine = response.getStatusLine();
            int statusCode = statusLine.getStatusCode();
            // Only status 200 counts as success; any other code, including other 2xx codes, is
            // treated as a failure.
            if (statusCode == 200) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                response.getEntity().writeTo(out);
                out.close();
                archive.placeholder = out.toString();
                Log.e("Error", archive.placeholder);
            } else {
                archive.placeholder = "error";
                // Closing the content stream releases the connection before the IOException is
                // thrown, which the catch below turns into "error".
                response.getEntity().getContent().close();
                throw new IOException(statusLine.getReasonPhrase());
            }
        } catch (ClientProtocolException e) {
            archive.placeholder = "error";
            Log.e("Error", "Request failed", e);
        } catch (IOException e) {
            archive.placeholder = "error";
            Log.e("Error", "Request failed", e);
        }
        return archive.placeholder;
    }

    protected void showResult(String content) {
        super.onPostExecute(content);
    }

    @Override
    protected Object doInBackground(Object... params) { return fetchUrl((String[]) params); }

    @Override
    protected void onPostExecute(Object content) { showResult((String) content); }
}
