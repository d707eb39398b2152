/*
 * Background task that POSTs a single noe field and stores the response text in one static field
 * chosen by target. Fourteen target keys map to fields on the r13 to r20 screen classes, and only
 * the final assignment depends on target. sendPost returns an empty string, so the reply is read
 * from the chosen field once the task has run.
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

public class NoePostTask extends AsyncTask<Object, Object, Object>
{
	 private String url = "";
	 private String noeValue = "";
	 private String target = "";

	 /**
	  * noe is the only value sent; target is never transmitted and only chooses the destination
	  * field.
	  */
	 public NoePostTask(String urlPath, String noe, String target)
	 {
		 url = urlPath;
		 noeValue = noe;
		 this.target = target;
	 }
	 
	 protected String sendPost(Object... params)
	 {		 
		// Construct data
		try {
			// Body is noe=<value>, with the value appended unencoded.
			String data = URLEncoder.encode("noe", "UTF8") + "=" + noeValue;
		
			// Send data
			URL url1 = new URL(url);
			URLConnection conn = url1.openConnection();
			conn.setDoOutput(true);
			OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
			wr.write(data);
			wr.flush();
			
			// Get the response
			BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			// The whole body, joined without line breaks, goes to exactly one field, or to none
			// when target matches no key.
			StringBuilder sb = new StringBuilder();
			String line = null;
			
			while ((line = rd.readLine()) != null) sb.append(line);
			
			// Targets are compared by reference, so callers pass the literal constants
			if (target == "r13")
			{
				r13.pendingTitle = sb.toString();
			}
			else if (target == "r13group")
			{
				r13group.selectionB = sb.toString();  
			} else if (target == "m14")
			{
				r14m.cachedResult = sb.toString();
			} else if (target == "p14")
			{
				r14p.pendingLabel = sb.toString();
			} else if (target == "m15")
			{
				r15m.lastOutput = sb.toString();
			} else if (target == "p15")
			{
				r15p.lastMessage = sb.toString();
			} else if (target == "p16")
			{
				r16p.sessionValue = sb.toString();
			} else if (target == "p16rad")
			{
				r16pradikal.userName = sb.toString();
			} else if (target == "p20")
			{
				r20pm.lastTitle = sb.toString();
			} else if (target == "r13rad")
			{
				r13radikal.lastCode = sb.toString();
			} else if (target == "r13khord")
			{
				r13khord.lastTitle = sb.toString();
			} else if (target == "p16khord")
			{
				r16khord.dataPath = sb.toString();
			} else if (target == "p15prad")
			{
				r15pradikal.serverResponse = sb.toString();
			} else if (target == "p15mrad")
			{
				r15mradikal.password = sb.toString();
			}
		} catch (Exception e) {
			// Failures are logged with the target and then swallowed; the chosen field keeps its
			// previous value.
			Log.e("NoePostTask", "Post for target " + target + " failed", e);
		}
		
		return "";
	 }

	@Override
	protected Object doInBackground(Object... params)
	{
		return sendPost(params);
	}
}
