/*
 * Background task that POSTs four form fields to a given URL and stores the server's reply in the
 * static r15m.lastInput, where other code can read it after the task ends. The task's own result
 * is always an empty string, so the reply travels only through that static field.
 */
package com.games.zabin;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public  class SendFormAltTask extends AsyncTask {
    private String url = "";
    private String codeShakhs = "";
    private String tik = "";
    private String codeM = "";
    private String darsad = "";


    public SendFormAltTask(String url, String tik, String codeShakhs, String codeM, String darsad) {
        this.url = url;
        this.codeShakhs = codeShakhs;
        this.tik = tik;
        this.codeM = codeM;
        this.darsad = darsad;

    }

    protected String postForm(Object... args) {
        try {
            // Only the field names go through URLEncoder, and the values are appended as given, so
            // an & or = inside a value would split or alter the fields.
            String body = URLEncoder.encode("tik", "UTF8") + "=" + this.tik;
            body += "&" + URLEncoder.encode("code_shakhs", "UTF8") + "=" + this.codeShakhs;
            body += "&" + URLEncoder.encode("code_m", "UTF8") + "=" + this.codeM;
            body += "&" + URLEncoder.encode("darsad", "UTF8") + "=" + this.darsad;


            URL url = new URL(this.url);
            URLConnection conn = url.openConnection();
            // Enabling output makes the connection send a body; for an HTTP URL this turns the
            // request into a POST.
            conn.setDoOutput(true);
            OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
            wr.write(body);
            wr.flush();

            BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            StringBuilder sb = new StringBuilder();
            String line = null;
            // Read Server Response
            while ((line = rd.readLine()) != null) {
                // Append server response in string
                sb.append(line);
            }
            // readLine drops line breaks, so a multi-line reply is stored joined with no
            // separator.
            r15m.lastInput = sb.toString();

            return "";
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    protected Object doInBackground(Object... filename) {
        // The arguments given to execute are ignored; only the constructor values are sent.
        return postForm(filename);
    }
}
