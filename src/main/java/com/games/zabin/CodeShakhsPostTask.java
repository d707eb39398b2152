/*
 * Background task that sends one form-encoded POST carrying a single code_shakhs field and copies
 * the whole response body into the static enteghalvajh.lastCode. doInBackground delegates to
 * sendPost, which ignores its arguments and always returns an empty string, so callers must read
 * the static field after the task has run.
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
 * Posts "code_shakhs" and stores the response in enteghalvajh.lastCode for the caller to
 * read later.
 */
public class CodeShakhsPostTask extends AsyncTask<Object, Object, Object>
{
	 private String url = "";
	 private String codeShakhsValue = "";

	 public CodeShakhsPostTask(String urlPath, String codeShakhsValue)
	 {
		 url = urlPath;
		 this.codeShakhsValue = codeShakhsValue;
	 }
	 
	 protected String sendPost(Object... params)
	 {		 
		// Construct data
		try {
			// Only the field name goes through URLEncoder; codeShakhsValue is appended exactly as
			// given.
			String data = URLEncoder.encode("code_shakhs", "UTF8") + "=" + codeShakhsValue;
		
			// Send data
			URL url1 = new URL(url);
			URLConnection conn = url1.openConnection();
			// setDoOutput(true) must be set before getOutputStream; for an HTTP URL, writing a
			// body turns the request into a POST.
			conn.setDoOutput(true);
			OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
			wr.write(data);
			wr.flush();
			
			// Get the response
			BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			StringBuilder sb = new StringBuilder();
			String line = null;
			// Lines are joined with no separator, so a body of two lines "a" and "b" is stored as
			// "ab".
			while ((line = rd.readLine()) != null)
			{
				sb.append(line);
			}
			
			// This assignment is the last step, so any exception above is swallowed and leaves
			// lastCode at its previous value.
			enteghalvajh.lastCode = sb.toString();
		} catch (Exception e) {}
		
		return "";
	 }

	@Override
	protected Object doInBackground(Object... params)
	{
		return sendPost(params);
	}
}
