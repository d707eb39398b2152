package com.games.zabin;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

/**
 * Background task that posts code_shakhs and enamad as a URL-encoded form to the given URL. It
 * stores the joined reply lines in the static teamgroupdel.lastResult, which StatusRunnable and
 * TimeoutRunnable read on each timer tick. The task's own result is the empty string in all cases.
 */
public class TeamCodeCheckTask extends AsyncTask
{
	private String url = "";
	private String teamCode = "";
	private String valEnamad = "";
	

	/**
	 * teamCode is sent as code_shakhs and valEnamad as enamad.
	 */
	public TeamCodeCheckTask(String url,String teamCode,String valEnamad)
	{
		this.url = url;
		this.teamCode=teamCode;
		this.valEnamad = valEnamad;
	}
	
	@Override  
	protected Object doInBackground(Object... arg) 
	{
		return send(arg);
	}
	
	protected String send(Object... arg)
	{
		// Exceptions are caught without action, so lastResult keeps its old value. When that value
		// is empty, the pollers wait until their 25-tick limit.
		try 
        {
          	String data = URLEncoder.encode("code_shakhs", "UTF8") + "=" +
          	     URLEncoder.encode(teamCode, "UTF8");
          	data += "&" + URLEncoder.encode("enamad", "UTF8") + "=" +
        	     URLEncoder.encode(valEnamad, "UTF8");
          	
        	URL urlL = new URL(url);
            URLConnection conn = urlL.openConnection();
            conn.setDoOutput(true);
            OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
            wr.write(data);
            wr.flush();
            String line = "";
            StringBuilder responseOutput = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            // The reply lines are joined with no separator, and the pollers split the result on
            // '<', for example "ok<1<X".
            while((line = reader.readLine()) != null) 
            {
              responseOutput.append(line);
            }
            teamgroupdel.lastResult = responseOutput.toString();
        } 
		catch (Exception e) 
        {
        }
		return "";
	}

}
