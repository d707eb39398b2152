/*
 * Posts a form's four values to a given URL in the background and stores the whole reply text in
 * the static r16khord.userName. FormResponseHandler picks that text up on its polling ticks. The
 * task itself returns an empty string, so the reply travels only through that shared field.
 */
package com.games.zabin;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class FormSubmitTask2 extends AsyncTask {
    private String url = "";
    private String codeShakhs = "";
    private String tik = "";
    private String codeM = "";
    private String percent = "";

    public FormSubmitTask2(String url, String tik, String codeShakhs, String codeM, String percent) {
        this.url = url;
        this.codeShakhs = codeShakhs;
        this.tik = tik;
        this.codeM = codeM;
        this.percent = percent;
    }

    protected String submit(Object... params) {

        try {

            // Construct data
            String data = URLEncoder.encode("tik", "UTF8") + "=" + tik;
            // Only the parameter names are URL-encoded; the values are appended as given.
            data += "&" + URLEncoder.encode("code_shakhs", "UTF8") + "=" + codeShakhs;
            data += "&" + URLEncoder.encode("code_m", "UTF8") + "=" + codeM;
            data += "&" + URLEncoder.encode("darsad", "UTF8") + "=" + percent;

            // Send data
            URL url = new URL(this.url);

            URLConnection conn = url.openConnection();
            // setDoOutput(true) makes the connection send a request body; for an HTTP URL this
            // turns the request into a POST.
            conn.setDoOutput(true);
            OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
            wr.write(data);
            wr.flush();

            // Get the response
            BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            StringBuilder sb = new StringBuilder();
            String line = null;

            // Lines are joined without separators, so a multi-line reply becomes one string.
            while ((line = rd.readLine()) != null) {
                sb.append(line);
            }

            // Any exception, from encoding through reading, is swallowed and leaves userName
            // unchanged, so the poller keeps waiting until its attempt limit.
            r16khord.userName = sb.toString();

        } catch (Exception ex) {
        }

        return "";
    }

    /**
     * doInBackground runs on AsyncTask's worker thread, which keeps the network call off the UI
     * thread.
     */
    @Override
    protected Object doInBackground(Object... params) {
        return submit(params);
    }


}
