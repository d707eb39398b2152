/*
 * AsyncTask that POSTs four fields (tik, code_shakhs, code_m and darsad) to the URL given at
 * construction. It stores the whole reply text in the static r15p.lastResult for whatever code
 * reads that field. doInBackground always returns an empty string, so the reply is available only
 * through that field. If any step throws, lastResult keeps its previous value.
 */
package com.games.zabin;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class SubmitFormTask3 extends AsyncTask {

	private String url = "";

	private String codeShakhs = "";

	private String tik = "";

	private String codeM = "";

	private String darsad = "";

	public SubmitFormTask3(String page_url, String tik,
			String codeShakhs, String codeM, String darsad) {

		this.url = page_url;

		this.codeShakhs = codeShakhs;

		this.tik = tik;

		this.codeM = codeM;

		this.darsad = darsad;
	}

	protected String postForm(Object... arg0) {
		try {
			// Only the field names pass through URLEncoder; the values go into the body unchanged.
			String data = URLEncoder.encode("tik", "UTF8")
					+ "=" + tik;

			data += "&"
					+ URLEncoder.encode("code_shakhs",
							"UTF8") + "=" + codeShakhs;

			data += "&" + URLEncoder.encode("code_m", "UTF8")
					+ "=" + codeM;

			data += "&"
					+ URLEncoder.encode("darsad", "UTF8")
					+ "=" + darsad;

			URL url = new URL(this.url);

			URLConnection conn = url.openConnection();

			// Output must be enabled before getOutputStream, and for an HTTP URL this makes the
			// request a POST.
			conn.setDoOutput(true);

			OutputStreamWriter wr = new OutputStreamWriter(
					conn.getOutputStream());

			wr.write(data);

			wr.flush();

			BufferedReader rd = new BufferedReader(
					new InputStreamReader(
							conn.getInputStream()));

			StringBuilder builder = new StringBuilder();

			String line;

			// readLine strips line breaks, so a reply of "oks," then "12" on two lines is stored
			// as "oks,12".
			while ((line = rd.readLine()) != null) {

				builder.append(line);
			}

			r15p.lastResult = builder
					.toString();

		} catch (Exception e) {
		}

		return "";
	}

	@Override
	protected Object doInBackground(Object... params) {

		return postForm(params);
	}

}
