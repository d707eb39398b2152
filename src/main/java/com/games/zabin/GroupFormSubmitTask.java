/*
 * Sends five form fields to a server URL on a background task and stores the reply text in the
 * static field groupform.lastError. The constructor fixes the URL and the field values, and
 * doInBackground forwards to sendRequest. sendRequest builds a URL-encoded body, writes it through
 * an output-enabled connection (a POST over HTTP) and reads the whole response. The task's own
 * result is always an empty string, so callers must read groupform.lastError instead.
 */
package com.games.zabin;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class GroupFormSubmitTask extends AsyncTask {
	private String url = "";
	private String shakhsCode="";
	private String barge="";
	private String type="";
	private String enamad="";
	private String sahm="";

	public GroupFormSubmitTask(String url, String shakhsCode,String barge,String type,String enamad,String sahm) {
		super();
		this.url = url;
		this.shakhsCode = shakhsCode;
		this.barge = barge;
		this.type=type;
		this.enamad=enamad;
		this.sahm=sahm;
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		return sendRequest(arg0);
	}

	protected String sendRequest(Object... arg0) {
		try {
			// The body takes the form code_shakhs=…&sh_barge=…&noe=…&enamad=…&sahm=…, with each
			// key and value encoded. A null value makes URLEncoder throw, and the catch then turns
			// that into lastError text.
			String data = URLEncoder.encode("code_shakhs", "UTF8") + "=" + URLEncoder.encode(shakhsCode, "UTF8");
			data += "&" + URLEncoder.encode("sh_barge", "UTF8") + "=" + URLEncoder.encode(barge, "UTF8");
			data += "&" + URLEncoder.encode("noe", "UTF8") + "=" + URLEncoder.encode(type, "UTF8");
			data += "&" + URLEncoder.encode("enamad", "UTF8") + "=" + URLEncoder.encode(enamad, "UTF8");
			data += "&" + URLEncoder.encode("sahm", "UTF8") + "=" + URLEncoder.encode(sahm, "UTF8");

			URL url = new URL(this.url);
			URLConnection conn = url.openConnection();
			conn.setDoOutput(true);
			OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
			wr.write(data);
			wr.flush();			
			BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			StringBuilder sb = new StringBuilder();
			String line = null;
			// Read Server Response
			while ((line = reader.readLine()) != null) {
				// Append server response in string
				sb.append(line);
			}

			// Any network or encoding exception skips this line; the catch below then stores the
			// exception text in lastError instead.
			groupform.lastError=sb.toString();

		} catch (Exception ex) {
			groupform.lastError=ex.toString();
		}
		return "";
	}
}
