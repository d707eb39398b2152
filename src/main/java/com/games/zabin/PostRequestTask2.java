/*
 * Background task that POSTs a form-encoded body of code_shakhs, noe and enamad to the given URL
 * and stores the whole response text in Archive.lastMessage. doInBackground only delegates to
 * postRequest, which returns an empty string on every path, so callers read the outcome from
 * Archive.lastMessage.
 */
package com.games.zabin;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class PostRequestTask2 extends AsyncTask<Object, Void, String> {
	private String url = "";
	private String code = "";
	private String noe = "";
	private String badge = "";

	public PostRequestTask2(String postUrl, String code_shakhs, String noe_cd,
			String enamad) {
		this.url = postUrl;
		this.code = code_shakhs;
		this.noe = noe_cd;
		this.badge = enamad;
	}

	protected String postRequest(Object[] params) {
		try {
			String data = "";

			// Each name and value is URL-encoded as UTF-8 and the pairs are joined with &, giving
			// for example code_shakhs=12&noe=3&enamad=x.
			data = data
					+ URLEncoder.encode("code_shakhs", "UTF8")
					+ "="
					+ URLEncoder.encode(this.code,
							"UTF8");

			data = data + "&" + URLEncoder.encode("noe", "UTF8") + "="
					+ URLEncoder.encode(this.noe, "UTF8");

			data = data + "&" + URLEncoder.encode("enamad", "UTF8") + "="
					+ URLEncoder.encode(this.badge, "UTF8");

			URL url = new URL(this.url);
			URLConnection conn = url.openConnection();
			// setDoOutput(true) makes the connection send the written body; for HTTP this turns
			// the request into a POST.
			conn.setDoOutput(true);
			OutputStreamWriter wr = new OutputStreamWriter(
					conn.getOutputStream());

			wr.write(data);
			wr.flush();

			BufferedReader rd = new BufferedReader(new InputStreamReader(
					conn.getInputStream()));
			StringBuilder sb = new StringBuilder();
			String line = null;

			// readLine drops line breaks, so a multi-line response is stored as one line with no
			// separators.
			while ((line = rd.readLine()) != null) {
				sb.append(line);
			}
			Archive.lastMessage = sb.toString();
			return "";
		} catch (Exception e) {
		}
		// On any exception Archive.lastMessage keeps its previous value.
		return "";
	}

	protected String doInBackground(Object[] params) {
		return postRequest(params);
	}
}
