/*
 * Background task that POSTs a code_shakhs field and routes the response text into one of five
 * static fields chosen by target. The request is the same for every target; only the final
 * assignment differs. sendPost returns an empty string, so results are read from the chosen field.
 */
package com.games.zabin;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class CodeShakhsTargetPostTask extends AsyncTask<Object, Object, Object>
{
	 private String url = "";
	 private String codeShakhsValue = "";
	 private String target = "";

	 public CodeShakhsTargetPostTask(String urlPath, String codeShakhsValue, String target)
	 {
		 url = urlPath;
		 this.codeShakhsValue = codeShakhsValue;
		 this.target = target;
	 }
	 
	 protected String sendPost(Object... params)
	 {		 
		// Construct data
		try {
			// target is not sent to the server; it only chooses where the reply is stored.
			String data = URLEncoder.encode("code_shakhs", "UTF8") + "=" + codeShakhsValue;
		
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
			
			// equals compares content, so any string equal to one of the five keys works. A target
			// matching none of them still performs the request but stores nothing; a null target
			// throws here and the catch swallows it.
			if (target.equals("3taee"))
			{
				index1.lastTitle = sb.toString(); 
			} else if (target.equals("por"))
			{
				Varizporsant.serverResponse = sb.toString();
			} else if (target.equals("porbeda"))
			{
				VarizporsantBeDaraee.serverResponse = sb.toString();
			} else if (target.equals("varizdaraee"))
			{
				Varizdaraee.sdcardDir = sb.toString();
			} else if (target.equals("varizjayeze"))
			{
				Varizjayeze.sdcardDir = sb.toString();
			}
		} catch (Exception e) {}
		
		return "";
	 }

	@Override
	protected Object doInBackground(Object... params)
	{
		return sendPost(params);
	}
}
