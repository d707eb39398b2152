package com.games.zabin;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class PostFormTask2 extends AsyncTask<Object, Object, Object> {

    private String mysent = "";
    private String url = "";
    private String code_shakhs = "";
    private String code_m = "";
    private String darsad = "";

    public PostFormTask2(String url, String s, String code_shakhs, String code_m, String darsad) {
        this.url = url;
        this.code_shakhs = code_shakhs;
        this.mysent = s;
        this.code_m = code_m;
        this.darsad = darsad;
    }

    /**
     * Builds a form body from four fields, where only the field names are URL-encoded and the
     * values are sent as given. It writes the body to the URL and stores the whole reply in
     * r14p.pendingCode, joined without line breaks. Any exception leaves pendingCode
     * unchanged, and the method always returns an empty string.
     */
    protected String postForm(Object... args) {
        try {
            String data = URLEncoder.encode("tik", "UTF8") + "=" + mysent;
            data += "&" + URLEncoder.encode("code_shakhs", "UTF8") + "=" + code_shakhs;
            data += "&" + URLEncoder.encode("code_m", "UTF8") + "=" + code_m;
            data += "&" + URLEncoder.encode("darsad", "UTF8") + "=" + darsad;

            URL url_object = new URL(this.url);
            URLConnection conn = url_object.openConnection();

            // Enabling output makes the connection send the body as a POST.
            conn.setDoOutput(true);

            OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());

            wr.write(data);
            wr.flush();

            BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String line;
            StringBuilder sb = new StringBuilder();

            while ((line = rd.readLine()) != null) {
                sb.append(line);
            }

            String sresult = sb.toString();

            r14p.pendingCode = sresult;

        } catch (Exception e) {
        }

        return "";
    }

    @Override
    protected Object doInBackground(Object... args) {
        return postForm(args);
    }
}
