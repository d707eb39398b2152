/*
 * Posts four form fields to a URL given at construction and keeps the reply in
 * soalfarhangi.defaultFamily. postForm builds a URL-encoded body from code_shakhs, enamad, dore
 * and gozine, writes it to the connection, and reads the reply line by line. The task always
 * returns an empty string, so callers see the outcome only through that shared field.
 */
package com.games.zabin;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class PostFormTask extends AsyncTask {
	private String url = "";
	private String personCode = "";
	private String certificate = "";
	private String period = "";
	private String choice = "";

	public PostFormTask(String url, String personCode, String certificate,
			String period, String choice) {
		
		this.url = url;
		this.personCode = personCode;
		this.certificate = certificate;
		this.period = period;
		this.choice = choice;
	}

	protected String postForm(Object...params) {
		try {
			String data = "";
			// Each key and value is URL-encoded, so a space becomes "+" and an "&" inside a value
			// can't split the body; a null field makes encode throw, and the catch returns without
			// sending.
			data = URLEncoder.encode("code_shakhs", "UTF8") + "="
					+ URLEncoder.encode(this.personCode, "UTF8");

			data += "&" + URLEncoder.encode("enamad", "UTF8") + "="
					+ URLEncoder.encode(this.certificate, "UTF8");
			data += "&" + URLEncoder.encode("dore", "UTF8") + "="
					+ URLEncoder.encode(this.period, "UTF8");
			data += "&" + URLEncoder.encode("gozine", "UTF8") + "="
					+ URLEncoder.encode(this.choice, "UTF8");

			URL url = new URL(this.url);
			URLConnection conn = url.openConnection();
			// With doOutput set, an HTTP connection sends the written body as a POST.
			conn.setDoOutput(true);
			OutputStreamWriter wr = new OutputStreamWriter(
					conn.getOutputStream());
			wr.write(data);
			wr.flush();

			BufferedReader rd = new BufferedReader(new InputStreamReader(
					conn.getInputStream()));
			StringBuilder sb = new StringBuilder();
			String line = null;

			// readLine drops line breaks, so a multi-line reply is stored as one joined string.
			while ((line = rd.readLine()) != null) {
				sb.append(line);
			}
			
			soalfarhangi.defaultFamily = sb.toString();
			return "";

		} catch (Exception e) {
			// On failure defaultFamily keeps whatever value it had before.
			return "";
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		
		return postForm(params);
	}
}
