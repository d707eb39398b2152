/*
 * Posts a URL-encoded form with three fields, code_shakhs, id and enamad, to a given URL in the
 * background. The response body text goes into the static message.response field. doInBackground
 * hands off to postForm, which ignores its arguments and always returns an empty string, so
 * callers have to read message.response rather than the task result. On any exception the shared
 * response is set back to empty and the error is logged.
 */
package com.games.zabin;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class EnamadPostTask extends
        AsyncTask {
    private String url = "";
    private String shakhsCode = "";
    private String recordId = "";
    private String extra = "";
    private String enamad = "";

    /**
     * The first three arguments become the URL and the code_shakhs and id values; the fourth
     * becomes the enamad value.
     */
    public EnamadPostTask(String url, String personCodeVal, String recordIdVal,
                          String extraParam) {
        this.url = url;
        shakhsCode = personCodeVal;
        recordId = recordIdVal;
        enamad = extraParam;
    }

    protected String postForm(Object... params) {
        try {
            // Each name and value is encoded separately, then joined with = and &, giving
            // code_shakhs=...&id=...&enamad=....
            String data = URLEncoder.encode("code_shakhs", "UTF8") + "="
                    + URLEncoder.encode(shakhsCode, "UTF8");
            data += "&" + URLEncoder.encode("id", "UTF8") + "="
                    + URLEncoder.encode(recordId, "UTF8");
            data += "&" + URLEncoder.encode("enamad", "UTF8") + "="
                    + URLEncoder.encode(enamad, "UTF8");
            URL postUrl = new URL(url);
            URLConnection conn = postUrl.openConnection();
            // Turning on output makes the connection send the written form as the request body,
            // which for an HTTP URL makes it a POST.
            conn.setDoOutput(true);
            OutputStreamWriter writer = new OutputStreamWriter(
                    conn.getOutputStream());
            writer.write(data);
            // Flushing before opening the input stream makes sure the whole form has been sent
            // before the response is read.
            writer.flush();
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    conn.getInputStream()));
            StringBuilder sb = new StringBuilder();
            String line;
            // Lines are joined without separators, so a response that spans several lines loses
            // its line breaks.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            message.response = sb.toString();
        } catch (Exception e) {
            message.response = "";
            Log.e("EnamadPostTask", "post failed", e);
        }
        return "";
    }

    @Override
    protected Object doInBackground(Object... params) {
        return postForm(params);
    }
}
