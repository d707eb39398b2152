package com.games.zabin;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

/**
 * Background task that posts a member record as a URL-encoded form to the given URL and stores the
 * whole reply in the static teamgroupozvtaeed.label. The form carries the idteamozv, name and
 * enamad values given to the constructor. doInBackground ignores its arguments and returns the
 * empty string in every case, so callers read the outcome from label, not from the task result.
 */
public class OzvSaveTask extends AsyncTask
{
	private String url = "";
	private String idTeam = "";
	private String idTeamOzv = "";
	private String name = "";
	private String valEnamad = "";
	

	/**
	 * The argument order is url, member id, enamad value, name; this differs from the order of the
	 * form fields built in send.
	 */
	public OzvSaveTask(String url,String idTeamOzv,String valEnamad,String name)
	{
		this.url = url;
		this.idTeamOzv=idTeamOzv;
		this.name = name;
		this.valEnamad = valEnamad;
	}
	
	@Override  
	protected Object doInBackground(Object... arg) 
	{
		return send(arg);
	}
	
	protected String send(Object... arg)
	{
		// Any failure, from encoding through reading the reply, is caught with no action, so label
		// keeps whatever value it held before.
		try 
        {
          	String data = URLEncoder.encode("idteamozv", "UTF8") + "=" +
          	     URLEncoder.encode(idTeamOzv, "UTF8");
          	data += "&" + URLEncoder.encode("name", "UTF8") + "=" +
        	     URLEncoder.encode(name, "UTF8");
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
            // Lines are joined with no separator, so a two-line reply "ok" and "1" is stored as
            // "ok1".
            while((line = reader.readLine()) != null) 
            {
              responseOutput.append(line);
            }
            teamgroupozvtaeed.label = responseOutput.toString();
            
            
        } 
		catch (Exception e) 
        {
        }
		return "";
	}

}
