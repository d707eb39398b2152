/*
 * Background task that POSTs the two fields tell and enamad and puts the full response text in the
 * static login.serverResponse. sendPost ignores its arguments and always returns an empty string,
 * so the caller reads the reply from that field after the task finishes.
 */
package com.games.zabin;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class TellEnamadPostTask extends AsyncTask<Object, Object, Object>
{
	 private String url = "";
	 private String tellValue = "";
	 private String enamadValue = "";

	 public TellEnamadPostTask(String urlPath, String TellValue, String EnamadValue)
	 {
		 url = urlPath;
		 tellValue = TellValue;
		 enamadValue = EnamadValue;
	 }
	 
	 protected String sendPost(Object... params)
	 {		 
		// Construct data
		try {
			String data = URLEncoder.encode("tell", "UTF8") + "=" + tellValue;
			// Produces a body such as tell=<tellValue>&enamad=<enamadValue>; only the field names
			// pass through URLEncoder.
			data += "&" + URLEncoder.encode("enamad", "UTF8") + "=" + enamadValue;
		
			// Send data
			URL url1 = new URL(url);
			URLConnection conn = url1.openConnection();
			conn.setDoOutput(true);
			OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
			wr.write(data);
			wr.flush();
			
			// Get the response
			BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			StringBuilder sb = new StringBuilder();
			String line = null;
			// Lines are concatenated with no separator, so line breaks in the reply are lost.
			while ((line = rd.readLine()) != null)
			{
				sb.append(line);
			}
			
			// Any exception above skips this line silently, leaving serverResponse at its previous
			// value.
			login.serverResponse = sb.toString();
		} catch (Exception e) {}
		
		return "";
	 }

	@Override
	protected Object doInBackground(Object... params)
	{
		return sendPost(params);
	}
}
