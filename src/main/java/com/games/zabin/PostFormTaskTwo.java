/*
 * Background task that posts four named form fields to the given address and saves the whole reply
 * text in the static FormRandom.lastResult field. doInBackground delegates to postForm, which runs
 * on the worker thread. Readers take the reply from that static field, not from the value the task
 * returns.
 */
package com.games.zabin;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class PostFormTaskTwo extends AsyncTask {
	private String url = "";
	private String codeShakhs = "";
	private String tik = "";
	private String codeM = "";
	private String darsad = "";

	public PostFormTaskTwo(String url, String tik, String codeShakhs,
			String codeM, String darsad) {
		this.url = url;
		this.codeShakhs = codeShakhs;
		this.tik = tik;
		this.codeM = codeM;
		this.darsad = darsad;
	}

	/**
	 * Each field name is passed through URLEncoder, while each value is concatenated unchanged.
	 * Any exception ends the method early, leaving lastResult at its previous value.
	 */
	protected String postForm(Object... params) {
		String reply = new String("");

		try {
			// Construct data
			String data = URLEncoder.encode("tik", "UTF8") + "=" + tik;
			data += "&" + URLEncoder.encode("code_shakhs", "UTF8") + "="
					+ codeShakhs;
			data += "&" + URLEncoder.encode("code_m", "UTF8") + "=" + codeM;
			data += "&" + URLEncoder.encode("darsad", "UTF8") + "=" + darsad;

			// Send data
			URL urlThis = new URL(url);
			URLConnection conn = urlThis.openConnection();
			// Setting output on allows a request body; over HTTP this sends a POST rather than a
			// GET.
			conn.setDoOutput(true);
			OutputStreamWriter wr = new OutputStreamWriter(
					conn.getOutputStream());
			wr.write(data);
			wr.flush();

			// Get the response
			BufferedReader rd = new BufferedReader(new InputStreamReader(
					conn.getInputStream()));
			StringBuilder sb = new StringBuilder();
			String line = null;
			// Line breaks are dropped while joining, so "p" and "q" on two lines end up as "pq".
			while ((line = rd.readLine()) != null) {
				sb.append(line);
			}
			FormRandom.lastResult = sb.toString();
		} catch (Exception e) {
			return reply;
		}
		return reply;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return postForm(params);
	}
}
