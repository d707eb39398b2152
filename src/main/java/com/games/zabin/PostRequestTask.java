/*
 * Sends three codes to a server as a form-encoded body on a background thread and stores the
 * joined reply in the static enteghalvajh.lastResponse. The constructor fixes the URL and the
 * three values, execute runs doInBackground, and doInBackground hands off to sendRequest; the
 * return value carries no data.
 */
package com.games.zabin;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class PostRequestTask extends AsyncTask{

	private String serverUrl="";
	private String shakhsCode="";
	private String pool="";
	private String enteghalCode="";

	public PostRequestTask(String url,String code_shakhs,String code_enteghal,String p) {
		this.serverUrl = url;
		this.shakhsCode = code_shakhs;
		this.enteghalCode= code_enteghal;
		this.pool=p;
	}

	/**
	 * Only the keys go through URLEncoder and the values are appended as given, so shakhsCode
	 * "12", enteghalCode "5" and pool "100" give the body code_shakhs=12&code_enteghal=5&pool=100.
	 */
	protected String sendRequest(Object... params) {
		try {
			String data = URLEncoder.encode("code_shakhs", "UTF8") + "="
					+ shakhsCode;
			data += "&" + URLEncoder.encode("code_enteghal", "UTF8") + "="
					+ enteghalCode;
			
			data += "&" + URLEncoder.encode("pool", "UTF8") + "="
					+ pool;
			
			URL url = new URL(serverUrl);
			URLConnection conn = url.openConnection();
			// Enabling output makes an HTTP connection send the written body as a POST.
			conn.setDoOutput(true);
			OutputStreamWriter wr = new OutputStreamWriter(
					conn.getOutputStream());
			wr.write(data);
			wr.flush();

			// Get the response
			BufferedReader rd = new BufferedReader(new InputStreamReader(
					conn.getInputStream()));
			StringBuilder sb = new StringBuilder();
			String line;
			// readLine drops line breaks, so a two-line reply of "ok" and "7" is stored as "ok7".
			while ((line = rd.readLine()) != null) {
				sb.append(line);
			}
			enteghalvajh.lastResponse = sb.toString();

		} catch (Exception e) {
		}
		// Returns an empty string in every case; any exception, such as a malformed URL or an I/O
		// error, leaves lastResponse as it was.
		return "";
	}

	@Override
	protected Object doInBackground(Object... params) {
		return this.sendRequest(params);

	}
}
