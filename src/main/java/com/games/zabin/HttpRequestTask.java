/*
 * Sends the profile request on a background thread: doInBackground calls sendRequest, and the
 * reply text is written to a static field rather than returned as the task's result.
 */
package com.games.zabin;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

/**
 * Profile request of editprofile. "get" asks for the user's record (answer
 * name|family|password|email|status|), "put" sends the edited fields; either answer is left in
 * editprofile.message for the screen's timer to pick up.
 */
public class HttpRequestTask extends AsyncTask {

	private String url = "";
	private String name = "";
	private String family = "";
	private String username = "";
	private String password = "";
	private String email = "";
	private String method = "";

	public HttpRequestTask(String url, String name, String family, String username,
			String password, String email, String method) {
		this.url = url;
		this.name = name;
		this.family = family;
		this.username = username;
		this.password = password;
		this.email = email;
		this.method = method;
	}

	/**
	 * Always sends username; with method "get" it goes as a query string, while any other method
	 * value posts all five fields form-encoded in the body, so username "a b" becomes
	 * username=a+b.
	 */
	protected String sendRequest(Object... params) {
		try {
			String data = URLEncoder.encode("username", "UTF8") + "="
					+ URLEncoder.encode(username, "UTF8");
			URLConnection conn;
			if (method.equals("get")) {
				conn = new URL(url + "?" + data).openConnection();
			} else {
				data += "&" + URLEncoder.encode("name", "UTF8") + "="
						+ URLEncoder.encode(name, "UTF8");
				data += "&" + URLEncoder.encode("family", "UTF8") + "="
						+ URLEncoder.encode(family, "UTF8");
				data += "&" + URLEncoder.encode("password", "UTF8") + "="
						+ URLEncoder.encode(password, "UTF8");
				data += "&" + URLEncoder.encode("email", "UTF8") + "="
						+ URLEncoder.encode(email, "UTF8");
				conn = new URL(url).openConnection();
				conn.setDoOutput(true);
				OutputStreamWriter wr = new OutputStreamWriter(
						conn.getOutputStream());
				wr.write(data);
				wr.flush();
			}
			// The reply is decoded as UTF-8 and its lines are joined with no separator, so a
			// two-line answer arrives as one string.
			BufferedReader rd = new BufferedReader(new InputStreamReader(
					conn.getInputStream(), "UTF-8"));
			StringBuilder sb = new StringBuilder();
			String line;
			while ((line = rd.readLine()) != null) {
				sb.append(line);
			}
			// Reached only when the whole exchange succeeds; any exception skips it, leaving
			// editprofile.message as it was, and "" is returned either way.
			editprofile.message = sb.toString();
		} catch (Exception e) {
		}
		return "";
	}

	@Override
	protected Object doInBackground(Object... params) {
		// params are passed on, but sendRequest does not read them; every input comes from the
		// constructor.
		return sendRequest(params);
	}
}
