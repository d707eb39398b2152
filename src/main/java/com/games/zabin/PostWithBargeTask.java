/*
 * Background task that POSTs code_shakhs, sh_barge, noe and enamad as a form-encoded body to the
 * given URL and keeps the response text in Archive.lastMessage. The AsyncTask result is always an
 * empty string, so Archive.lastMessage is where callers find the reply.
 */
package com.games.zabin;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class PostWithBargeTask extends AsyncTask<Object, Void, String> {
	private String url = "";
	private String code = "";
	private String bargeCode = "";
	private String noe_cd = "";
	private String enamad = "";

	public PostWithBargeTask(String postUrl, String code_shakhs,
			String sh_barge, String noe_cd, String enamad) {
		this.url = postUrl;
		this.code = code_shakhs;
		this.bargeCode = sh_barge;
		this.noe_cd = noe_cd;
		this.enamad = enamad;
	}

	protected String postRequest(Object[] params) {
		try {
			String data = "";

			// Pairs are written in a fixed order with UTF-8 URL encoding, for example
			// code_shakhs=12&sh_barge=7&noe=3&enamad=x.
			data = data
					+ URLEncoder.encode("code_shakhs", "UTF8")
					+ "="
					+ URLEncoder.encode(this.code, "UTF8");

			data = data
					+ "&"
					+ URLEncoder.encode("sh_barge", "UTF8")
					+ "="
					+ URLEncoder.encode(this.bargeCode,
							"UTF8");
			data = data + "&" + URLEncoder.encode("noe", "UTF8") + "="
					+ URLEncoder.encode(this.noe_cd, "UTF8");
			data = data + "&" + URLEncoder.encode("enamad", "UTF8") + "="
					+ URLEncoder.encode(this.enamad, "UTF8");

			URL url = new URL(this.url);
			URLConnection conn = url.openConnection();
			// Enabling output makes an HTTP connection send the body with POST.
			conn.setDoOutput(true);
			OutputStreamWriter wr = new OutputStreamWriter(
					conn.getOutputStream());

			wr.write(data);
			wr.flush();

			BufferedReader rd = new BufferedReader(new InputStreamReader(
					conn.getInputStream()));
			StringBuilder sb = new StringBuilder();
			String line = null;

			// Lines are concatenated without their line breaks.
			while ((line = rd.readLine()) != null) {
				sb.append(line);
			}
			Archive.lastMessage = sb.toString();
			return "";
		} catch (Exception e) {
		}
		// Any exception skips the update, so Archive.lastMessage still holds the previous reply.
		return "";
	}

	protected String doInBackground(Object[] params) {
		return postRequest(params);
	}
}
