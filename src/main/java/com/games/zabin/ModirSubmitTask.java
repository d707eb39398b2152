/*
 * Posts four form fields to a server URL on a background task and leaves the joined reply text in
 * the static field modir.lastValue. It follows the same steps as the group form sender but has no
 * sahm field. On failure it clears lastValue to an empty string rather than storing the error.
 * doInBackground passes its arguments on unused, and the result is always an empty string.
 */
package com.games.zabin;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class ModirSubmitTask extends AsyncTask {
	private String url = "";
	private String shakhsCode="";
	private String barge="";
	private String type="";
	private String enamad="";
	public ModirSubmitTask(String url, String shakhsCode,String barge,String type,String enamad) {
		super();
		this.url = url;
		this.shakhsCode = shakhsCode;
		this.barge = barge;
		this.type=type;
		this.enamad=enamad;
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		return sendRequest(arg0);
	}

	protected String sendRequest(Object... arg0) {
		try {
			String data = URLEncoder.encode("code_shakhs", "UTF8") + "=" + URLEncoder.encode(shakhsCode, "UTF8");
			data += "&" + URLEncoder.encode("sh_barge", "UTF8") + "=" + URLEncoder.encode(barge, "UTF8");
			data += "&" + URLEncoder.encode("noe", "UTF8") + "=" + URLEncoder.encode(type, "UTF8");
			data += "&" + URLEncoder.encode("enamad", "UTF8") + "=" + URLEncoder.encode(enamad, "UTF8");

			URL url = new URL(this.url);
			URLConnection conn = url.openConnection();
			// Writing a body on an output-enabled connection makes an HTTP request a POST. The
			// reply is read only after the body has been flushed.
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

			// Lines are joined with their line breaks dropped. On any exception the stored value is
			// cleared to an empty string.
			modir.lastValue=sb.toString();

		} catch (Exception ex) {
			modir.lastValue = "";
		}
		return "";
	}
}
