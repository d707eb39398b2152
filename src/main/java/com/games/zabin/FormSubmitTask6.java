/*
 * Background task that posts a form's values (tik, person code, code_m and darsad) as a
 * URL-encoded body to the given url and stores the whole response in the static r14m.pendingCode.
 * ReportResultRunnable reads that field on its polling ticks, so the reply reaches the UI only
 * through it. The task's own result is an empty string both on success and on any exception.
 */
package com.games.zabin;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class FormSubmitTask6 extends AsyncTask {
    private String url = "";
    private String shakhs = "";
    private String tik = "";
    private String codeM = "";
    private String percent = "";

    public FormSubmitTask6(String url, String tik, String shakhs, String codeM, String percent) {
        this.url = url;
        this.shakhs = shakhs;
        this.tik = tik;
        this.codeM = codeM;
        this.percent = percent;
    }

    protected String postForm(Object... os) {
        try {
            // Only the parameter names go through URLEncoder; the values are appended exactly as
            // passed in.
            String s = new StringBuilder(String.valueOf(URLEncoder.encode("tik", "UTF8"))).append("=").append(tik).toString();
            String s1 = new StringBuilder(String.valueOf(s)).append("&").append(URLEncoder.encode("code_shakhs", "UTF8")).append("=").append(shakhs).toString();
            String s2 = new StringBuilder(String.valueOf(s1)).append("&").append(URLEncoder.encode("code_m", "UTF8")).append("=").append(codeM).toString();
            String s3 = new StringBuilder(String.valueOf(s2)).append("&").append(URLEncoder.encode("darsad", "UTF8")).append("=").append(percent).toString();
            URLConnection connection = new URL(url).openConnection();
            // Enabling output lets a body be written; for an HTTP URL this turns the request into
            // a POST.
            connection.setDoOutput(true);
            OutputStreamWriter writer = new OutputStreamWriter(connection.getOutputStream());
            writer.write(s3);
            writer.flush();
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            StringBuilder builder = new StringBuilder();
            // readLine strips line terminators, so a multi-line reply is joined with no separator;
            // lines "oks" and "12" become "oks12".
            while (true) {
                String s4 = reader.readLine();
                if (s4 == null) {
                    // The response is picked up by the polling runnable
                    r14m.pendingCode = builder.toString();
                    return "";
                }
                builder.append(s4);
            }
        } catch (Exception e) {
            // On any failure pendingCode keeps whatever value it already had.
            return "";
        }
    }

    @Override
    protected Object doInBackground(Object... os) {
        return postForm((Object[]) os);
    }
}
