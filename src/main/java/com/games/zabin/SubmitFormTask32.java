/*
 * Posts four form fields, tik, code_shakhs, code_m and darsad, to a URL in the background and
 * stores the whole response in the shared static field FormRandom.lastResult. The task's own
 * result is the empty string on every path, so a caller learns the reply only by reading that
 * field. doInBackground ignores its arguments and delegates to post.
 */
package com.games.zabin;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class SubmitFormTask32 extends AsyncTask {
    private String codeM = "";
    private String codeShakhs = "";
    private String darsad = "";
    private String tik = "";
    private String url = "";

    public SubmitFormTask32(String url, String tik, String codeShakhs, String codeM, String darsad) {
        this.url = url;
        this.codeShakhs = codeShakhs;
        this.tik = tik;
        this.codeM = codeM;
        this.darsad = darsad;
    }

    protected String post(Object... nothing) {
        try {
            // Only the field names go through URLEncoder. The values are appended exactly as
            // given, giving a body such as tik=...&code_shakhs=...&code_m=...&darsad=....
            String data = new StringBuilder(String.valueOf(URLEncoder.encode("tik", "UTF8"))).append("=").append(this.tik).toString();
            data = new StringBuilder(String.valueOf(data)).append("&").append(URLEncoder.encode("code_shakhs", "UTF8")).append("=").append(this.codeShakhs).toString();
            data = new StringBuilder(String.valueOf(data)).append("&").append(URLEncoder.encode("code_m", "UTF8")).append("=").append(this.codeM).toString();
            data = new StringBuilder(String.valueOf(data)).append("&").append(URLEncoder.encode("darsad", "UTF8")).append("=").append(this.darsad).toString();
            URLConnection conn = new URL(this.url).openConnection();
            // Setting doOutput to true lets the request carry a body, which an HTTP URLConnection
            // then sends as a POST.
            conn.setDoOutput(true);
            OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
            wr.write(data);
            wr.flush();
            // Reading the input stream completes the request and waits for the reply. Lines are
            // joined with no separator, so a two-line reply "a" and "b" becomes "ab".
            BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            StringBuilder sb = new StringBuilder();
            while (true) {
                String line = rd.readLine();
                if (line != null) {
                    sb.append(line);
                } else {
                    // The field is written only after the stream ends, so a partly read reply
                    // never reaches it.
                    FormRandom.lastResult = sb.toString();
                    return "";
                }
            }
        } catch (Exception e) {
            // Any failure, from encoding to the network, returns the empty string and leaves
            // FormRandom.lastResult untouched.
            return "";
        }
    }

    @Override
    protected Object doInBackground(Object[] strings) {
        return post(strings);
    }
}
