/*
 * Background task that POSTs two fields, dore and noe, and puts the response text in the static
 * javabieserver.lastCode. Unlike the other post tasks, a failure is logged and clears the field.
 * sendPost returns an empty string, so callers read lastCode after it runs.
 */
package com.games.zabin;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class DoreNoePostTask extends AsyncTask<Object, Object, Object>
{
	 private String url = "";
	 private String doreValue = "";
	 private String noeValue = "";

	 public DoreNoePostTask(String urlPath, String doreValue, String noeValue)
	 {
		 url = urlPath;
		 this.doreValue = doreValue;
		 this.noeValue = noeValue;
	 }
	 
	 /**
	  * The varargs are not read; every input comes from the constructor fields.
	  */
	 protected String sendPost(Object... params)
	 {		 
		// Construct data
		try {
			String data = URLEncoder.encode("dore", "UTF8") + "=" + doreValue;
			// Produces a body of the form dore=<doreValue>&noe=<noeValue>; for values 3 and 2 this
			// is dore=3&noe=2.
			data += "&" + URLEncoder.encode("noe", "UTF8") + "=" + noeValue;
		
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
			while ((line = rd.readLine()) != null)
			{
				sb.append(line);
			}
			
			// Newlines are stripped; on any exception lastCode is cleared to an empty string.
			javabieserver.lastCode = sb.toString();
		} catch (Exception e) {
			javabieserver.lastCode = "";
			// The exception is logged under the tag DoreNoePostTask with its stack trace.
			Log.e("DoreNoePostTask", "post failed", e);
		}
		
		return "";
	 }

	@Override
	protected Object doInBackground(Object... params)
	{
		return sendPost(params);
	}
}
