/*
 * Posts a form to the given URL on an AsyncTask background thread and leaves the server's reply in
 * the static r20pm.lastSelection, where FormResultRunnable polls for it. postForm returns an empty
 * string on both success and failure, so the shared field is the only way the reply reaches the
 * UI.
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

public class FormSubmitTask3 extends AsyncTask {
    private String url = "";
    private String personCode = "";
    private String ticketCode = "";
    private String courseCode = "";
    private String percent = "";
    public FormSubmitTask3(String urlPass, String ticketCodePass, String personCodePass, String courseCodePass, String percentPass) {
        url = urlPass;
        personCode = personCodePass;
        ticketCode = ticketCodePass;
        courseCode = courseCodePass;
        percent = percentPass;

    }

    protected String postForm(Object... values) {
        try {
            // Construct data
            String data = URLEncoder.encode("tik", "UTF8") + "=" + ticketCode +
                  "&" + URLEncoder.encode("code_shakhs", "UTF8") + "=" + personCode +
                  "&" + URLEncoder.encode("code_m", "UTF8") + "=" +  courseCode +
                  "&" + URLEncoder.encode("darsad", "UTF8") + "=" + percent;
            Log.i("ttttttttt", ticketCode );

            // Send data
            URL urlu = new URL(url);
            URLConnection conn = urlu.openConnection();
            // Enabling output makes an HTTP URLConnection send the written body as a POST request.
            conn.setDoOutput(true);
            OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
            wr.write(data);
            wr.flush();

            // Get the response
            BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String line;
            StringBuilder sb = new StringBuilder();

            // Lines are appended without separators, so a reply of the two lines "oks," and "9" is
            // stored as "oks,9".
            while ((line = rd.readLine()) != null) {
            sb.append(line);
            }
            r20pm.lastSelection  = sb.toString();
            return "";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The task's result is just the empty string from postForm; the reply itself travels through
     * r20pm.lastSelection.
     */
    @Override
    protected Object doInBackground(Object... values) {
    return postForm(values);
    }
}
